// Stand-in for the game's ItemUsageContext (class_1838); see README.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_2338 pos;
    private final class_2350 playerFacing;

    /**
     * Facing is passed in; the game reads it from the player.
     */
    public class_1838(class_1937 world, class_2338 pos, class_2350 playerFacing) {
        this.world = world;
        this.pos = pos;
        this.playerFacing = playerFacing;
    }

    public class_1937 method_8045() {
        return this.world;
    }

    public class_2338 method_8037() {
        return this.pos;
    }

    public class_2350 method_8042() {
        return this.playerFacing;
    }
}
