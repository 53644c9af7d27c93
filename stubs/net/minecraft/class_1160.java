// Stand-in for the game's Vec3f (class_1160); see README.
package net.minecraft;

public class class_1160 {
    /**
     * Final here; the game's Vec3f is mutable.
     */
    private final float x;
    private final float y;
    private final float z;

    public class_1160(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_4943() {
        return this.x;
    }

    public float method_4945() {
        return this.y;
    }

    public float method_4947() {
        return this.z;
    }
}
