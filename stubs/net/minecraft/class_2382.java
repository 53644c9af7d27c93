// Stand-in for the game's Vec3i (class_2382); see README.
package net.minecraft;

public class class_2382 {
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return this.x;
    }

    public int method_10264() {
        return this.y;
    }

    public int method_10260() {
        return this.z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 && ((class_2382)o).x == this.x && ((class_2382)o).y == this.y && ((class_2382)o).z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        // Prints [x, y, z], where the game prints e.g. BlockPos{x=1, y=2, z=3}.
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
