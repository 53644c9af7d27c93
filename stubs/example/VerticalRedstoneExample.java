// Example: plays the Fabric loader's and the game's part for the mod, on the stand-in in stubs/.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_3965;

public class VerticalRedstoneExample {
    /**
     * Does the loader's part at start: creates each class that fabric.mod.json names as a main or
     * client entrypoint and calls it.
     */
    public static void launch() throws IOException, ReflectiveOperationException {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(VerticalRedstoneExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is read as a plain class name and built with its no-argument constructor;
        // Fabric Loader also accepts object entries with an adapter and value, and entries naming
        // a static field or method, which this loop does not handle.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer)Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints always run here, whereas Fabric Loader runs them only in a client
        // environment.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer)Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        launch();
        class_2960 id = new class_2960("verticalrepeaters", "vertical_redstone");
        class_2248 block = class_2378.field_11146.method_10223(id);
        class_1747 item = (class_1747)class_2378.field_11142.method_10223(id);
        class_1937 world = new class_1937(false);
        class_2338[] wires = new class_2338[3];
        for (int y = 0; y < 3; ++y) {
            world.method_8652(new class_2338(0, y, 0), class_2246.field_10340.method_9564(), 3);
            wires[y] = new class_2338(0, y, 1);
        }
        for (class_2338 pos : wires) {
            // The player stands south of the stone wall, facing north toward it.
            System.out.println("place at " + pos + ": " + item.method_7712(new class_1750(world, pos, class_2350.field_11043)));
        }
        System.out.println("redstone block beside the bottom wire");
        world.method_8652(wires[0].method_10093(class_2350.field_11034), class_2246.field_10002.method_9564(), 3);
        for (class_2338 pos : wires) {
            System.out.println("wire at " + pos + ": " + world.method_8320(pos));
        }
        class_1269 result = block.method_9534(world.method_8320(wires[2]), world, wires[2], new class_1657(), class_1268.field_5808, new class_3965());
        System.out.println("click on the top wire: " + result + ", now " + world.method_8320(wires[2]));
        System.out.println("the bottom wire on a client world:");
        class_1937 clientWorld = new class_1937(true);
        Random random = new Random(0);
        for (int i = 0; i < 10; ++i) {
            block.method_9496(world.method_8320(wires[0]), clientWorld, wires[0], random);
        }
        class_322 colors = ColorProviderRegistry.BLOCK.get(block);
        for (class_2338 pos : wires) {
            System.out.printf("colour of the wire at %s: #%06x%n", pos, colors.getColor(world.method_8320(pos), world, pos, 0));
        }
        world.method_8650(wires[2].method_10093(class_2350.field_11043), false);
        System.out.println("after the wall block behind the top wire is removed: " + world.method_8320(wires[2]));
    }
}
