// Stand-in for the game's VoxelShape (class_265): it keeps its boxes; see README.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public List<class_238> method_1090() {
        return this.boxes;
    }
}
