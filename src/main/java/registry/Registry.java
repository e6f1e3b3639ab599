/*
 * Collects named descriptors in registration order in parallel lists, and a set of names rejects
 * duplicates.
 */
package registry;

import collections.EmptyList;

import java.util.ArrayList;
import java.util.HashSet;

public final class Registry {
    public final String name;
    public final ArrayList names = new ArrayList();
    public final HashSet nameSet = new HashSet();
    public final ArrayList elements;
    public final ArrayList values;
    public final ArrayList flags;

    public Registry(String registryName) {
        name = registryName;
        elements = new ArrayList();
        values = new ArrayList();
        flags = new ArrayList();
    }

    public static void register(Registry registry, String name, Descriptor descriptor) {
        // HashSet.add returns false for a name already present, so a duplicate leaves every list
        // unchanged. Otherwise each list grows by one, which keeps index i aligned across names,
        // elements, values and flags.
        if (!registry.nameSet.add(name)) {
            com.google.android.exoplayer2.extractor.mp3.a_2.h("Element with name '", name, "' is already registered in ", registry.name);
        } else {
            registry.names.add(name);
            registry.elements.add(descriptor);
            registry.values.add(EmptyList.INSTANCE);
            registry.flags.add(false);
        }
    }
}
