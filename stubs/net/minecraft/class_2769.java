// Stand-in for the game's Property (class_2769); see README.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    final ImmutableList<T> values;

    protected class_2769(String name, Collection<T> values) {
        this.name = name;
        this.values = ImmutableList.copyOf(values);
    }

    @Override
    public String toString() {
        // The game's Property also prints type and values.
        return this.name;
    }
}
