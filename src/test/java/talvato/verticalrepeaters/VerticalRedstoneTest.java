/*
 * Exercises the wire end to end through what the entrypoints registered: launch() runs them once,
 * then each test works in its own empty world, held per instance because JUnit makes a new
 * instance per test. Wires are placed through the registered item as a player would, so placement
 * rules and the neighbour updates of set() and removal drive the links and power being checked.
 * Results are read back as block-state properties, the power received nearby, outline boxes,
 * printed drops or collected particles.
 */
package talvato.verticalrepeaters;

import static org.junit.jupiter.api.Assertions.*;

import example.VerticalRedstoneExample;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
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
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2415;
import net.minecraft.class_2426;
import net.minecraft.class_2462;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_2773;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each job of the wire, through the block and item that the mod's entrypoints register, on the
 * stand-in world. Walls stand at z = 0 (wires facing south, z = 1) or at x = -1 (wires facing
 * east, x = 0).
 */
class VerticalRedstoneTest {
    /**
     * Both block and item are registered under this identifier, so looking them up by it checks
     * the registration instead of just reading the static field.
     */
    private static final class_2960 ID = new class_2960("verticalrepeaters", "vertical_redstone");
    private static class_2248 block;
    private static class_1747 item;
    /**
     * Not a client world, so the world runs the block's add and replace callbacks; any unset
     * position reads as the air default state.
     */
    private final class_1937 world = new class_1937(false);

    @BeforeAll
    static void launch() throws Exception {
        // Must run before the lookups below, which would otherwise find nothing registered.
        VerticalRedstoneExample.launch();
        block = class_2378.field_11146.method_10223(ID);
        // The cast holds because the main entrypoint registers a class_1747 for this identifier.
        item = (class_1747)class_2378.field_11142.method_10223(ID);
    }

    private void set(class_2338 pos, class_2680 state) {
        // With flags 3, bit 1 calls each neighbour's changed-neighbour callback, and with bit 16
        // clear each neighbour also recomputes its state against the new one, so links and power
        // settle as they would in play.
        this.world.method_8652(pos, state, 3);
    }

    /** A stone wall block behind pos, then a wire placed at pos by a player facing that wall. */
    private class_2680 wire(class_2338 pos, class_2350 facing) {
        // The wall goes first because placement is refused without one; for pos (0, 0, 1) facing
        // south it is stone at (0, 0, 0).
        this.set(pos.method_10093(facing.method_10153()), class_2246.field_10340.method_9564());
        // The context gets facing.opposite as the player's facing, so the player is looking at the
        // wall; asserting success here makes a refused placement fail at its cause.
        assertEquals(class_1269.field_5812, item.method_7712(new class_1750(this.world, pos, facing.method_10153())));
        // Read back after the updates, so this is the settled state, not the one placement
        // produced.
        return this.world.method_8320(pos);
    }

    private class_2773 link(class_2338 pos, class_2350 direction) {
        // The map turns any direction, up and down included, into its link property.
        return this.world.method_8320(pos).method_11654(VerticalRedstone.DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction));
    }

    private int power(class_2338 pos) {
        return this.world.method_8320(pos).method_11654(VerticalRedstone.POWER);
    }

    private class_1269 click(class_2338 pos, class_1657 player) {
        // Always the main hand and an empty hit result; the state is read fresh so earlier clicks
        // and updates count.
        return block.method_9534(this.world.method_8320(pos), this.world, pos, player, class_1268.field_5808, new class_3965());
    }

    @Test
    void startRegistersBlockAndItem() {
        // assertSame: the registry holds the very instance the entrypoint created.
        assertSame(VerticalRepeaters.VERTICAL_REDSTONE, block);
        assertNotNull(item);
    }

    @Test
    void tintIsTheWireColorOfThePower() {
        class_2680 state = block.method_9564();
        // World and position are null, which works because the registered provider reads only the
        // state.
        assertEquals(VerticalRedstone.getWireColor(0), ColorProviderRegistry.BLOCK.get(block).getColor(state, null, null, 0));
        assertEquals(VerticalRedstone.getWireColor(15), ColorProviderRegistry.BLOCK.get(block).getColor((class_2680)state.method_11657(VerticalRedstone.POWER, 15), null, null, 0));
        // Without this check, a colour that never changed would pass both lines above.
        assertNotEquals(VerticalRedstone.getWireColor(0), VerticalRedstone.getWireColor(15));
    }

    @Test
    void placingFacesAwayFromTheWallAsACrossAndNeedsAWall() {
        class_2338 pos = new class_2338(0, 0, 1);
        class_2680 state = this.wire(pos, class_2350.field_11035);
        assertSame(block, state.method_26204());
        // The wire faces south, away from its wall at (0, 0, 0), though the player faced north.
        assertEquals(class_2350.field_11035, state.method_11654(VerticalRedstone.field_11177));
        // A fresh wire links to the side in all six directions even with no neighbours: the cross.
        for (class_2350 direction : class_2350.values()) {
            assertEquals(class_2773.field_12689, this.link(pos, direction));
        }
        class_2338 open = new class_2338(5, 0, 5);
        // At (5, 0, 5) the spot behind, (5, 0, 4), is air, so the item gives the failure result
        // and the spot stays air.
        assertEquals(class_1269.field_5814, item.method_7712(new class_1750(this.world, open, class_2350.field_11043)));
        assertSame(class_2246.field_10124, this.world.method_8320(open).method_26204());
    }

    @Test
    void linksFollowNeighbours() {
        class_2338 pos = new class_2338(0, 0, 0);
        // Wall at (-1, 0, 0); the next wire stands on top with its wall at (-1, 1, 0).
        this.wire(pos, class_2350.field_11034);
        this.wire(pos.method_10084(), class_2350.field_11034);
        assertTrue(this.link(pos, class_2350.field_11036).method_27855());
        assertTrue(this.link(pos.method_10084(), class_2350.field_11033).method_27855());
        // The lower wire keeps its wall.
        assertEquals(class_2350.field_11034, this.world.method_8320(pos).method_11654(VerticalRedstone.field_11177));
        // North of pos lies in the wire's wall plane; each set below replaces that block, and its
        // updates recompute pos's north link.
        class_2338 side = pos.method_10093(class_2350.field_11043);
        this.set(side, class_2246.field_10091.method_9564());
        assertEquals(class_2773.field_12689, this.link(pos, class_2350.field_11043));
        this.world.method_8650(side, false);
        assertEquals(class_2773.field_12687, this.link(pos, class_2350.field_11043));
        this.set(side, (class_2680)class_2246.field_10450.method_9564().method_11657(class_2462.field_11177, class_2350.field_11035));
        // A repeater facing south, along the line to the wire, links; facing west, across that
        // line, it does not.
        assertEquals(class_2773.field_12689, this.link(pos, class_2350.field_11043));
        this.set(side, (class_2680)class_2246.field_10450.method_9564().method_11657(class_2462.field_11177, class_2350.field_11039));
        assertEquals(class_2773.field_12687, this.link(pos, class_2350.field_11043));
        this.set(side, (class_2680)class_2246.field_10282.method_9564().method_11657(class_2426.field_10927, class_2350.field_11043));
        // An observer facing north, with its back to the wire, links; facing south, toward the
        // wire, it does not.
        assertEquals(class_2773.field_12689, this.link(pos, class_2350.field_11043));
        this.set(side, (class_2680)class_2246.field_10282.method_9564().method_11657(class_2426.field_10927, class_2350.field_11035));
        assertEquals(class_2773.field_12687, this.link(pos, class_2350.field_11043));
    }

    @Test
    void linksClimbPastASolidSideBlockWhileTheFrontIsOpen() {
        // Dust one step off each side: in front past stone, behind past air.
        this.set(new class_2338(1, 0, 2), class_2246.field_10091.method_9564());
        this.set(new class_2338(1, 0, 1), class_2246.field_10340.method_9564());
        this.set(new class_2338(-1, 0, 0), class_2246.field_10091.method_9564());
        class_2338 pos = new class_2338(0, 0, 1);
        this.wire(pos, class_2350.field_11035);
        // East of pos is stone at (1, 0, 1) with dust in front of it at (1, 0, 2), so the east arm
        // takes the climbing value, not the plain side value.
        assertEquals(class_2773.field_12686, this.link(pos, class_2350.field_11034));
        // Stone at (0, 0, 2) closes the front, which ends the climb past the east stone.
        this.set(pos.method_10093(class_2350.field_11035), class_2246.field_10340.method_9564());
        // Only the dust behind links now, and east is its opposite arm.
        assertEquals(class_2773.field_12689, this.link(pos, class_2350.field_11039));
        assertEquals(class_2773.field_12689, this.link(pos, class_2350.field_11034));
        // Nothing is above pos, so the up arm has no link.
        assertEquals(class_2773.field_12687, this.link(pos, class_2350.field_11036));
    }

    private List<class_238> outline(class_2680 state) {
        // The view and position are null; only the state is used for the outline here.
        return block.method_9530(state, this.world, null, null).method_1090();
    }

    @Test
    void outlineLiesOnTheWallAndIsTheSameAtEveryPower() {
        for (class_2350 facing : class_2350.class_2353.field_11062) {
            class_2680 dot = (class_2680)block.method_9564().method_11657(VerticalRedstone.field_11177, facing);
            for (int power = 1; power <= 15; ++power) {
                // assertSame on the box lists: for a given facing and link set, the shape is one
                // shared object whatever the power.
                assertSame(this.outline(dot), this.outline((class_2680)dot.method_11657(VerticalRedstone.POWER, power)));
            }
            // Up and down side-linked: the dot plus two arms, three boxes.
            class_2680 cross = (class_2680)((class_2680)dot.method_11657(VerticalRedstone.WIRE_CONNECTION_UP, class_2773.field_12689)).method_11657(VerticalRedstone.WIRE_CONNECTION_DOWN, class_2773.field_12689);
            assertEquals(1, this.outline(dot).size());
            assertEquals(3, this.outline(cross).size());
            class_2350 wall = facing.method_10153();
            for (class_238 box : this.outline(cross)) {
                // 1/16 thick on the face toward the wall, centred across it.
                assertEquals(wall.method_10148() * 15.0 / 32.0, (box.field_1323 + box.field_1320) / 2.0 - 0.5, 1.0E-9);
                assertEquals(wall.method_10165() * 15.0 / 32.0, (box.field_1321 + box.field_1324) / 2.0 - 0.5, 1.0E-9);
            }
        }
        // A climbing arm also covers the side block's two faces beside it.
        assertEquals(4, this.outline((class_2680)block.method_9564().method_11657(VerticalRedstone.WIRE_CONNECTION_EAST, class_2773.field_12686)).size());
    }

    @Test
    void powerRunsUpTheColumnIntoTheWallAndGoes() {
        class_2338[] wires = new class_2338[]{new class_2338(0, 0, 1), new class_2338(0, 1, 1), new class_2338(0, 2, 1)};
        for (class_2338 pos : wires) {
            this.wire(pos, class_2350.field_11035);
        }
        // The source sits east of the bottom wire, so power enters at the foot and climbs.
        class_2338 source = wires[0].method_10093(class_2350.field_11034);
        this.set(source, class_2246.field_10002.method_9564());
        for (int i = 0; i < 3; ++i) {
            // One level is lost per step up: 15, 14, 13.
            assertEquals(15 - i, this.power(wires[i]));
        }
        // (0, 0, -1) lies behind the bottom wall stone (0, 0, 0), and no other neighbour of that
        // stone gives power. So this 15 is the bottom wire's strong power into its wall, passed on
        // by the solid stone.
        assertEquals(15, this.world.method_8482(new class_2338(0, 0, -1)));
        this.world.method_8650(source, false);
        for (class_2338 pos : wires) {
            // Every wire falls to 0, so no wire keeps another powered once the source is gone.
            assertEquals(0, this.power(pos));
        }
        assertEquals(0, this.world.method_8482(new class_2338(0, 0, -1)));
    }

    @Test
    void powerTurnsAroundASideBlockBothWays() {
        class_2338 first = new class_2338(0, 0, 1);
        class_2338 second = new class_2338(1, 0, 2);
        this.wire(first, class_2350.field_11035);
        // Its wall is the block beside the first wire.
        this.wire(second, class_2350.field_11035);
        class_2338 source = second.method_10093(class_2350.field_11034);
        this.set(source, class_2246.field_10002.method_9564());
        // second, beside the source at (2, 0, 2), takes 15; first reaches it around the stone at
        // (1, 0, 1) and gets 14.
        assertEquals(14, this.power(first));
        this.world.method_8650(source, false);
        assertEquals(0, this.power(first));
        assertEquals(0, this.power(second));
        // The other way round: a source west of first at (-1, 0, 1) gives first 15 and second 14.
        this.set(first.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564());
        assertEquals(14, this.power(second));
    }

    @Test
    void wireDropsOffWhenItsWallGoes() {
        class_2338 pos = new class_2338(0, 0, 1);
        this.wire(pos, class_2350.field_11035);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is swapped only for the removal and restored in finally, so a failure cannot
        // leave later tests printing into this buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            // This stone is the wire's wall.
            this.world.method_8650(new class_2338(0, 0, 0), false);
        } finally {
            System.setOut(out);
        }
        assertSame(class_2246.field_10124, this.world.method_8320(pos).method_26204());
        // The drop is checked through the text printed during removal, which names the block and
        // pos.
        assertTrue(printed.toString().contains("drops Block{verticalrepeaters:vertical_redstone} at " + pos));
    }

    @Test
    void clickTogglesCrossAndDotOnlyWhenAllowed() {
        class_2338 pos = new class_2338(0, 0, 1);
        class_2680 cross = this.wire(pos, class_2350.field_11035);
        // A new player has field_7476 set, so the first two clicks are allowed.
        class_1657 player = new class_1657();
        // The first click turns the fresh cross into a dot with no links.
        assertEquals(class_1269.field_5812, this.click(pos, player));
        for (class_2350 direction : class_2350.values()) {
            assertEquals(class_2773.field_12687, this.link(pos, direction));
        }
        assertEquals(class_1269.field_5812, this.click(pos, player));
        // The second click restores the very same cross state.
        assertSame(cross, this.world.method_8320(pos));
        player.method_31549().field_7476 = false;
        // With field_7476 cleared, the click gives field_5811 and changes nothing.
        assertEquals(class_1269.field_5811, this.click(pos, player));
        assertSame(cross, this.world.method_8320(pos));
        // Linked up and down only.
        class_2680 line = this.wire(pos.method_10084(), class_2350.field_11035);
        // A wire with real links is not toggled, even for a player who may edit.
        assertEquals(class_1269.field_5811, this.click(pos.method_10084(), new class_1657()));
        assertSame(line, this.world.method_8320(pos.method_10084()));
    }

    @Test
    void clickKeepsPowerAndFacing() {
        class_2338 pos = new class_2338(0, 0, 1);
        this.wire(pos, class_2350.field_11035);
        // A power block in front of the wire, at (0, 0, 2).
        this.set(pos.method_10093(class_2350.field_11035), class_2246.field_10002.method_9564());
        assertEquals(class_1269.field_5812, this.click(pos, new class_1657()));
        assertEquals(15, this.power(pos));
        assertEquals(class_2350.field_11035, this.world.method_8320(pos).method_11654(VerticalRedstone.field_11177));
    }

    @Test
    void clickReadsLinksAlongTheWireOwnWall() {
        // pos (0, 1, 0) faces east with its wall at (-1, 1, 0); the four wires around it also face
        // east, so all five share one wall plane.
        class_2338 pos = new class_2338(0, 1, 0);
        this.wire(pos, class_2350.field_11034);
        for (class_2350 direction : new class_2350[]{class_2350.field_11036, class_2350.field_11033, class_2350.field_11043, class_2350.field_11035}) {
            this.wire(pos.method_10093(direction), class_2350.field_11034);
        }
        class_2680 state = this.world.method_8320(pos);
        this.click(pos, new class_1657());
        // With real links the click changes nothing; for an east-facing wire the side arms in its
        // wall plane are north and south, and both are linked.
        assertSame(state, this.world.method_8320(pos));
        assertTrue(this.link(pos, class_2350.field_11043).method_27855() && this.link(pos, class_2350.field_11035).method_27855());
    }

    @Test
    void rotateAndMirrorMoveTheLinksAndTheWall() {
        // North climbs and east links to the side; the facing stays at the default.
        class_2680 state = (class_2680)((class_2680)block.method_9564().method_11657(VerticalRedstone.WIRE_CONNECTION_NORTH, class_2773.field_12686)).method_11657(VerticalRedstone.WIRE_CONNECTION_EAST, class_2773.field_12689);
        // The identity rotation and mirror return the very same state.
        assertSame(state, block.method_9598(state, class_2470.field_11467));
        assertSame(state, block.method_9569(state, class_2415.field_11302));
        // field_11463 moves north's climb to east and east's side link to south: a quarter turn
        // clockwise seen from above.
        assertLinks(block.method_9598(state, class_2470.field_11463), class_2773.field_12687, class_2773.field_12686, class_2773.field_12689, class_2773.field_12687);
        // field_11464 is a half turn, moving the climb to south and the side link to west.
        assertLinks(block.method_9598(state, class_2470.field_11464), class_2773.field_12687, class_2773.field_12687, class_2773.field_12686, class_2773.field_12689);
        // field_11465 moves the climb to west and the side link to north, a quarter turn
        // counterclockwise.
        assertLinks(block.method_9598(state, class_2470.field_11465), class_2773.field_12689, class_2773.field_12687, class_2773.field_12687, class_2773.field_12686);
        // field_11300 swaps north and south and leaves east; field_11301 swaps east and west and
        // leaves north.
        assertLinks(block.method_9569(state, class_2415.field_11300), class_2773.field_12687, class_2773.field_12689, class_2773.field_12686, class_2773.field_12687);
        assertLinks(block.method_9569(state, class_2415.field_11301), class_2773.field_12686, class_2773.field_12687, class_2773.field_12687, class_2773.field_12689);
        // The wall turns with the links.
        assertEquals(class_2350.field_11039, block.method_9598(state, class_2470.field_11463).method_11654(VerticalRedstone.field_11177));
        assertEquals(class_2350.field_11043, block.method_9598(state, class_2470.field_11464).method_11654(VerticalRedstone.field_11177));
        assertEquals(class_2350.field_11034, block.method_9598(state, class_2470.field_11465).method_11654(VerticalRedstone.field_11177));
        assertEquals(class_2350.field_11043, block.method_9569(state, class_2415.field_11300).method_11654(VerticalRedstone.field_11177));
        assertEquals(class_2350.field_11035, block.method_9569(state, class_2415.field_11301).method_11654(VerticalRedstone.field_11177));
    }

    /** The north, east, south and west links, in that order. */
    private static void assertLinks(class_2680 state, class_2773... links) {
        List<class_2754<class_2773>> properties = List.of(VerticalRedstone.WIRE_CONNECTION_NORTH, VerticalRedstone.WIRE_CONNECTION_EAST, VerticalRedstone.WIRE_CONNECTION_SOUTH, VerticalRedstone.WIRE_CONNECTION_WEST);
        for (int i = 0; i < 4; ++i) {
            assertEquals(links[i], state.method_11654(properties.get(i)));
        }
    }

    @Test
    void poweredWireGivesParticlesOfItsColour() {
        List<class_2394> particles = new ArrayList<>();
        // A client world whose particle call records the parameters instead of printing them.
        class_1937 client = new class_1937(true) {
            @Override
            public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
                particles.add(parameters);
            }
        };
        class_2680 state = block.method_9564();
        // Seed 0 makes the random ticks repeatable, and 50 calls give the powered wire many
        // chances to emit.
        Random random = new Random(0);
        for (int i = 0; i < 50; ++i) {
            block.method_9496(state, client, new class_2338(0, 0, 0), random);
        }
        assertTrue(particles.isEmpty());
        for (int i = 0; i < 50; ++i) {
            block.method_9496((class_2680)state.method_11657(VerticalRedstone.POWER, 9), client, new class_2338(0, 0, 0), random);
        }
        assertFalse(particles.isEmpty());
        for (class_2394 particle : particles) {
            // Each particle's text begins with the colour of power 9 as six hex digits, so the
            // colour follows the power.
            assertTrue(particle.toString().startsWith(String.format("dust #%06x ", VerticalRedstone.getWireColor(9))));
        }
    }
}
