// Stand-in for the game's AbstractBlock (class_4970), its Settings and AbstractBlockState; see README.
// A block here is either a full solid cube (every face full) or not solid at all.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9517(class_2680 state, class_1936 world, class_2338 pos, int flags, int maxUpdateDepth) {
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /**
     * Does nothing; the game's default removes the block entity when the block is replaced by
     * another block.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public boolean method_9506(class_2680 state) {
        return false;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        final boolean solid;

        class_2251(boolean solid) {
            this.solid = solid;
        }

        public static class_2251 method_9630(class_4970 block) {
            return new class_2251(block.settings.solid);
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return this.owner;
        }

        public boolean method_27852(class_2248 block) {
            return this.owner == block;
        }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            // Comes only from the settings flag, whereas the game tests the block's shape and
            // settings at that position.
            return this.owner.settings.solid;
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            // The direction is ignored; the game checks whether that face of the collision shape
            // is a full square.
            return this.owner.settings.solid;
        }

        public boolean method_26219() {
            return this.owner.method_9506((class_2680)this);
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return this.owner.method_9524((class_2680)this, world, pos, direction);
        }

        public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) {
            return this.owner.method_9603((class_2680)this, world, pos, direction);
        }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return this.owner.method_9559((class_2680)this, direction, neighborState, world, pos, neighborPos);
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return this.owner.method_9558((class_2680)this, world, pos);
        }
    }
}
