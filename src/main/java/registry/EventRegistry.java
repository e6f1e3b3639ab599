/*
 * Nine shared EventRegistry constants, each passing the same size 8 to ResultUtils, so as shown
 * they differ only by identity. They are built once at class initialization, and callers share
 * these instances instead of creating their own.
 */
package registry;

import common.ResultUtils;

public final class EventRegistry extends ResultUtils {
    public EventRegistry(int size) {
        super(size);
    }

    public static final EventRegistry STANDARD = new EventRegistry(8);
    public static final EventRegistry COMPACT = new EventRegistry(8);
    public static final EventRegistry WIDE = new EventRegistry(8);
    public static final EventRegistry TALL = new EventRegistry(8);
    public static final EventRegistry ROUNDED = new EventRegistry(8);
    public static final EventRegistry SQUARE = new EventRegistry(8);
    public static final EventRegistry DARK = new EventRegistry(8);
    public static final EventRegistry LIGHT = new EventRegistry(8);
    public static final EventRegistry SYSTEM = new EventRegistry(8);
}
