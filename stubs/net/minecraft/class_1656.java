// Stand-in for the game's PlayerAbilities (class_1656); see README.
package net.minecraft;

public class class_1656 {
    public boolean field_7476 = true;
}
