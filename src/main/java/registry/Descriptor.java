/*
 * Describes a structure by its name and size, with a descriptor, label and presence flag for each
 * indexed element.
 */
package registry;

import common.ResultUtils;

public interface Descriptor {
    String getName();
    int size();

    ResultUtils getRegistry();
    Descriptor getElement(int index);
    String getLabel(int index);
    boolean isPresent(int index);

    boolean isOptional();
}
