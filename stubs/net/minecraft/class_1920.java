// Stand-in for the game's BlockRenderView (class_1920); see README.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
