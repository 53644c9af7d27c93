// Stand-in for the game's BlockMirror (class_2415); see README.
package net.minecraft;

public enum class_2415 {
    field_11302,
    field_11300,
    field_11301;

    public class_2350 method_10343(class_2350 direction) {
        // field_11300 swaps north and south, field_11301 east and west.
        if (this == field_11300 && direction.method_10165() != 0 || this == field_11301 && direction.method_10148() != 0) {
            return direction.method_10153();
        }
        return direction;
    }
}
