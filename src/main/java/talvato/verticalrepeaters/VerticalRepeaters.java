/*
 * Registers one wire block, whose settings are copied from class_2246.field_10091, and a
 * class_1747 item that places it. Both go under verticalrepeaters:vertical_redstone in the block
 * and item registries when the main entrypoint runs.
 */
package talvato.verticalrepeaters;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class VerticalRepeaters
        implements ModInitializer {
    /**
     * The wire is built when the class loads, so the client colour provider and the tests use the
     * same instance that gets registered.
     */
    public static final VerticalRedstone VERTICAL_REDSTONE = new VerticalRedstone(class_4970.class_2251.method_9630(class_2246.field_10091));

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("verticalrepeaters", "vertical_redstone"), VERTICAL_REDSTONE);
        class_2378.method_10230(class_2378.field_11142, new class_2960("verticalrepeaters", "vertical_redstone"), new class_1747(VERTICAL_REDSTONE, new class_1792.class_1793().method_7892(class_1761.field_7914)));
    }
}
