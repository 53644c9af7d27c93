// Stand-in for the game's ShapeContext (class_3726); see README.
package net.minecraft;

public interface class_3726 {
}
