// Stand-in for the game's ItemGroup (class_1761); see README.
package net.minecraft;

public class class_1761 {
    public static final class_1761 field_7914 = new class_1761();
}
