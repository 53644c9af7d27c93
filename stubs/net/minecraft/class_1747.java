// Stand-in for the game's BlockItem (class_1747); see README.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_1269 method_7712(class_1750 ctx) {
        class_2680 state = this.block.method_9605(ctx);
        // Skips the game's check that the target space is replaceable.
        if (state == null || !state.method_26184(ctx.method_8045(), ctx.method_8037())) {
            return class_1269.field_5814;
        }
        ctx.method_8045().method_8652(ctx.method_8037(), state, 3);
        return class_1269.field_5812;
    }
}
