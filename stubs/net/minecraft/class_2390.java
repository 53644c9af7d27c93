// Stand-in for the game's DustParticleEffect (class_2390); see README.
package net.minecraft;

public class class_2390 implements class_2394 {
    private final class_1160 color;
    private final float scale;

    public class_2390(class_1160 color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return String.format("dust #%06x %.1f", class_3532.method_15353(this.color.method_4943(), this.color.method_4945(), this.color.method_4947()), this.scale);
    }
}
