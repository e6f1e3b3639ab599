/*
 * Four shared ModeRegistry constants, each passing size 8 to ResultUtils, created at class
 * initialization even though they are declared above the constructor.
 */
package registry;

import common.ResultUtils;

public final class ModeRegistry extends ResultUtils {
    public static final ModeRegistry STANDARD = new ModeRegistry(8);
    public static final ModeRegistry COMPACT = new ModeRegistry(8);
    public static final ModeRegistry WIDE = new ModeRegistry(8);
    public static final ModeRegistry TALL = new ModeRegistry(8);

    public ModeRegistry(int size) {
        super(size);
    }
}
