// Stand-in for the game's IntProperty (class_2758); see README.
package net.minecraft;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, int min, int max) {
        super(name, ContiguousSet.create(Range.closed(min, max), DiscreteDomain.integers()));
    }

    public static class_2758 method_11867(String name, int min, int max) {
        // No check here; the game rejects min below zero or max at most min.
        return new class_2758(name, min, max);
    }
}
