// Stand-in for the game's Direction (class_2350); see README.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Unlike the game's Direction, whose toString gives the lowercase name such as "down", this stub
 * keeps Java's enum toString, so a printed direction shows its constant name.
 */
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    private class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public class_2350 method_10153() {
        // Each direction stands beside its opposite in the order above.
        return class_2350.values()[this.ordinal() ^ 1];
    }

    public int method_10148() {
        return this.offsetX;
    }

    public int method_10164() {
        return this.offsetY;
    }

    public int method_10165() {
        return this.offsetZ;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    public static enum class_2353 implements Iterable<class_2350> {
        field_11062(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039),
        field_11064(class_2350.field_11036, class_2350.field_11033);

        private final class_2350[] facingArray;

        private class_2353(class_2350... facingArray) {
            this.facingArray = facingArray;
        }

        @Override
        public Iterator<class_2350> iterator() {
            return Arrays.asList(this.facingArray).iterator();
        }
    }
}
