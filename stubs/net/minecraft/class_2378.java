// Stand-in for the game's Registry (class_2378): an id-to-entry map; see README.
package net.minecraft;

import com.google.common.collect.HashBiMap;

public class class_2378<T> {
    public static final class_2378<class_2248> field_11146 = new class_2378<>();
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    private final HashBiMap<class_2960, T> entries = HashBiMap.create();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T method_10223(class_2960 id) {
        // An unknown id gives null here; the game's block and item registries give air.
        return this.entries.get(id);
    }

    public class_2960 method_10221(T entry) {
        return this.entries.inverse().get(entry);
    }
}
