// Stand-in for the game's Blocks (class_2246): the few the mod meets; see README.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251(false)));
    public static final class_2248 field_10340 = register("stone", new class_2248(new class_4970.class_2251(true)));
    // A power source that gives 15 to every side; not solid, so power does not pass through it.
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(new class_4970.class_2251(false)) {
        @Override
        public boolean method_9506(class_2680 state) {
            return true;
        }

        @Override
        public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return 15;
        }
    });
    // The game's redstone dust, as a plain block: it carries no power here.
    public static final class_2248 field_10091 = register("redstone_wire", new class_2248(new class_4970.class_2251(false)));
    public static final class_2248 field_10450 = register("repeater", new class_2462(new class_4970.class_2251(false)));
    public static final class_2248 field_10282 = register("observer", new class_2426(new class_4970.class_2251(true)));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_2378.field_11146, new class_2960("minecraft", id), block);
    }
}
