// Stand-in for the game's Properties (class_2741); see README.
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2753 field_12481 = new class_2753("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2753 field_12525 = new class_2753("facing", class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033);
}
