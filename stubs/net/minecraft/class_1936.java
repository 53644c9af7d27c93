// Stand-in for the game's WorldAccess (class_1936), with ModifiableWorld's setBlockState; see README.
package net.minecraft;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth);
}
