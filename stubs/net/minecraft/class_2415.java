// Stand-in for the game's BlockMirror (class_2415); see README.
package net.minecraft;

public enum class_2415 {
    field_11302,
    field_11300,
    field_11301;
}
