// Stand-in for the game's VoxelShapes (class_259); see README.
package net.minecraft;

import com.google.common.collect.ImmutableList;

public class class_259 {
    public static class_265 method_1084(class_265 first, class_265 second) {
        return new class_265(ImmutableList.<class_238>builder().addAll(first.method_1090()).addAll(second.method_1090()).build());
    }
}
