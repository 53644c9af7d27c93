// Stand-in for the game's BlockRotation (class_2470); see README.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public enum class_2470 {
    field_11467,
    field_11463,
    field_11464,
    field_11465;

    public class_2350 method_10503(class_2350 direction) {
        // Up and down stay. A side turns a quarter clockwise for each step of the ordinal.
        if (direction.method_10164() != 0) {
            return direction;
        }
        List<class_2350> horizontal = Lists.newArrayList(class_2350.class_2353.field_11062);
        return horizontal.get((horizontal.indexOf(direction) + this.ordinal()) % 4);
    }
}
