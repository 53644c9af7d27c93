// Stand-in for the game's EnumProperty (class_2754); see README.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    protected class_2754(String name, Collection<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<T>(name, Arrays.asList(type.getEnumConstants()));
    }
}
