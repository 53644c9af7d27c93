// Stand-in for the game's DirectionProperty (class_2753); see README.
package net.minecraft;

import java.util.Arrays;

public class class_2753 extends class_2754<class_2350> {
    class_2753(String name, class_2350... values) {
        super(name, Arrays.asList(values));
    }
}
