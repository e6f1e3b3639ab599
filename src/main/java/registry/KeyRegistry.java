/*
 * Two shared KeyRegistry constants, each passing size 8 to ResultUtils.
 */
package registry;

import common.ResultUtils;

public final class KeyRegistry extends ResultUtils {
    public KeyRegistry(int size) {
        super(size);
    }

    public static final KeyRegistry STANDARD = new KeyRegistry(8);
    public static final KeyRegistry COMPACT = new KeyRegistry(8);
}
