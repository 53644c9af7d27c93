// Stand-in for the game's Box (class_238); see README.
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Unlike the game's Box, min and max are not sorted.
        this.field_1323 = minX;
        this.field_1322 = minY;
        this.field_1321 = minZ;
        this.field_1320 = maxX;
        this.field_1325 = maxY;
        this.field_1324 = maxZ;
    }
}
