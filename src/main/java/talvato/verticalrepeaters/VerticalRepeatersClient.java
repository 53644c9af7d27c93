package talvato.verticalrepeaters;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

@Environment(value=EnvType.CLIENT)
public class VerticalRepeatersClient
        implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The wire is tinted by its power, as the game's redstone dust is.
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> VerticalRedstone.getWireColor(state.method_11654(VerticalRedstone.POWER)), VerticalRepeaters.VERTICAL_REDSTONE);
    }
}
