// Stand-in for the game's State (class_2688); see README.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2688<O, S> {
    protected final O owner;
    private final ImmutableMap<class_2769<?>, Comparable<?>> entries;
    // Every state of the owner by its values, shared by them all, so that method_11657 returns
    // the one object made for those values.
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    public boolean method_28498(class_2769<?> property) {
        return this.entries.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!this.method_28498(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return (T)this.entries.get(property);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!this.method_28498(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
        }
        Map<class_2769<?>, Comparable<?>> key = new HashMap<>(this.entries);
        key.put(property, value);
        return this.table.get(key);
    }

    @Override
    public String toString() {
        // With no properties this still prints [] after the owner; the game's state prints the
        // owner alone.
        return this.owner + this.entries.entrySet().stream().map(entry -> entry.getKey() + "=" + (entry.getValue() instanceof class_3542 ? ((class_3542)entry.getValue()).method_15434() : entry.getValue())).collect(Collectors.joining(",", "[", "]"));
    }
}
