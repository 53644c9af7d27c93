// Stand-in for the game's World (class_1937): block states by position and the game's block
// updates, with no chunks, entities, renderer or ticks; see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1936 {
    // The order in which the game tells neighbours of a change.
    private static final class_2350[] UPDATE_ORDER = new class_2350[]{class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return this.method_30092(pos, state, flags, 512);
    }

    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        pos = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        class_2680 oldState = this.method_8320(pos);
        if (oldState == state) {
            return false;
        }
        this.blocks.put(pos, state);
        if (!this.field_9236) {
            oldState.method_26204().method_9536(oldState, this, pos, state, false);
            state.method_26204().method_9615(state, this, pos, oldState, false);
        }
        // A callback that wrote pos again has already told the neighbours of that write.
        if (this.method_8320(pos) != state) {
            return true;
        }
        if ((flags & 1) != 0) {
            this.method_8452(pos, oldState.method_26204());
        }
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            int neighborFlags = flags & ~33;
            for (class_2350 direction : UPDATE_ORDER) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighborState = this.method_8320(neighborPos);
                class_2248.method_9611(neighborState, neighborState.method_26191(direction.method_10153(), state, this, neighborPos, pos), this, neighborPos, neighborFlags, maxUpdateDepth - 1);
            }
            oldState.method_26204().method_9517(oldState, this, pos, neighborFlags, maxUpdateDepth - 1);
            state.method_26204().method_9517(state, this, pos, neighborFlags, maxUpdateDepth - 1);
        }
        return true;
    }

    public void method_8452(class_2338 pos, class_2248 block) {
        this.method_8508(pos, block, null);
    }

    public void method_8508(class_2338 pos, class_2248 block, class_2350 except) {
        for (class_2350 direction : UPDATE_ORDER) {
            if (direction == except) continue;
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = this.method_8320(neighborPos);
            neighborState.method_26204().method_9612(neighborState, this, neighborPos, block, pos, false);
        }
    }

    /**
     * The highest power that the six neighbours send into pos, each asked with the direction from
     * pos toward it. A solid neighbour also passes on the strong power sent into it.
     */
    public int method_8482(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = this.method_8320(neighborPos);
            power = Math.max(power, neighborState.method_26195(this, neighborPos, direction));
            if (!neighborState.method_26212(this, neighborPos)) continue;
            for (class_2350 direction2 : class_2350.values()) {
                class_2338 blockPos = neighborPos.method_10093(direction2);
                power = Math.max(power, this.method_8320(blockPos).method_26203(this, blockPos, direction2));
            }
        }
        return power;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return this.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * There is no renderer here: says which particle would show where.
     */
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        System.out.printf("particle %s at %.2f %.2f %.2f%n", parameters, x, y, z);
    }
}
