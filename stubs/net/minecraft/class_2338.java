// Stand-in for the game's BlockPos (class_2338) and BlockPos.Mutable; see README.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(this.x + direction.method_10148(), this.y + direction.method_10164(), this.z + direction.method_10165());
    }

    public class_2338 method_10084() {
        return this.method_10093(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return this.method_10093(class_2350.field_11033);
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_25505(class_2382 pos, class_2350 direction) {
            this.x = pos.method_10263();
            this.y = pos.method_10264();
            this.z = pos.method_10260();
            return this.method_10098(direction);
        }

        public class_2339 method_10098(class_2350 direction) {
            this.x += direction.method_10148();
            this.y += direction.method_10164();
            this.z += direction.method_10165();
            return this;
        }
    }
}
