// Stand-in for the game's Block (class_2248); see README.
package net.minecraft;

import java.util.List;
import java.util.Random;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    public class_2680 method_9564() {
        return this.defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return this.field_10647;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0)));
    }

    /**
     * There is no loot here: says which block would drop where.
     */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        // Only prints which state would drop and where; the game's dropStacks spawns the block's
        // loot as items in the world.
        System.out.println("drops " + state.method_26204() + " at " + pos);
    }

    public static void method_9611(class_2680 state, class_2680 newState, class_1936 world, class_2338 pos, int flags, int maxUpdateDepth) {
        if (newState != state) {
            // The new state is always set here; the game breaks the block instead when the new
            // state is air.
            world.method_30092(pos, newState, flags & ~32, maxUpdateDepth);
        }
    }

    @Override
    public String toString() {
        return "Block{" + class_2378.field_11146.method_10221(this) + "}";
    }
}
