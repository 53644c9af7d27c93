/*
 * Defines a block whose states carry a field_11177 side, a POWER level and six link properties,
 * and works out those links, its outline, how power moves through it, its particles and how it
 * rotates or mirrors. Links are computed on placement (method_9605), on neighbour changes
 * (method_9559) and on player use (method_9534), all through addOppositesToState, which rebuilds
 * them with updateState and getConnectionInDirection and then fills in lone sides. The constructor
 * precomputes one outline per link combination from the static shape maps built in the static
 * block. Power changes enter through method_9612, method_9615 and method_9536, go to update and
 * getReceivedRedstonePower, and spread as neighbour notifications via method_27844 and
 * updateNeighbors. The wiresGivePower instance flag, shared by every state of this block, is
 * switched off during each power read so the block's own output methods report nothing.
 */
package talvato.verticalrepeaters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2390;
import net.minecraft.class_2415;
import net.minecraft.class_2426;
import net.minecraft.class_2462;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2773;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class VerticalRedstone
        extends class_2383 {
    /**
     * Six link properties, one per side, each holding a class_2773 value; all six are registered
     * in method_9515, and most of the logic looks them up by direction through
     * DIRECTION_TO_WIRE_CONNECTION_PROPERTY rather than by name.
     */
    public static final class_2754<class_2773> WIRE_CONNECTION_NORTH = class_2754.method_11850("north", class_2773.class);
    public static final class_2754<class_2773> WIRE_CONNECTION_EAST = class_2754.method_11850("east", class_2773.class);
    public static final class_2754<class_2773> WIRE_CONNECTION_SOUTH = class_2754.method_11850("south", class_2773.class);
    public static final class_2754<class_2773> WIRE_CONNECTION_WEST = class_2754.method_11850("west", class_2773.class);
    public static final class_2754<class_2773> WIRE_CONNECTION_UP = class_2754.method_11850("up", class_2773.class);
    public static final class_2754<class_2773> WIRE_CONNECTION_DOWN = class_2754.method_11850("down", class_2773.class);
    /**
     * POWER indexes the 16-entry field_24466 table in method_9496 and getWireColor, so any value
     * those methods see must lie in 0 to 15.
     */
    public static final class_2758 POWER = class_2741.field_12511;
    /**
     * Static initializers run in text order, so these two maps, and the six properties they
     * reference, are ready when the static block merges them through BUILDER_CONNECT.
     */
    private static final Map<class_2350, class_2754<class_2773>> directional_connect = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11034, WIRE_CONNECTION_EAST, class_2350.field_11039, WIRE_CONNECTION_WEST, class_2350.field_11043, WIRE_CONNECTION_NORTH, class_2350.field_11035, WIRE_CONNECTION_SOUTH));
    private static final Map<class_2350, class_2754<class_2773>> vertical_connect = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11036, WIRE_CONNECTION_UP, class_2350.field_11033, WIRE_CONNECTION_DOWN));
    private static final ImmutableMap.Builder<class_2350, class_2754<class_2773>> BUILDER_CONNECT = new ImmutableMap.Builder();
    /**
     * Built in the static block from the four horizontal and two vertical entries, so it has a key
     * for each of the six values in Type.DIRECTIONS and a get for any of them returns a property.
     */
    public static final Map<class_2350, class_2754<class_2773>> DIRECTION_TO_WIRE_CONNECTION_PROPERTY;
    /**
     * Side pieces of the outline, each map keyed by four directions: northShapes and southShapes
     * by field_11036, field_11033, field_11034 and field_11039; eastShapes and westShapes by
     * field_11036, field_11033, field_11035 and field_11043; upShapes and downShapes by
     * field_11043, field_11035, field_11034 and field_11039. A get with any other key returns
     * null.
     */
    private static final Map<class_2350, class_265> northShapes;
    private static final Map<class_2350, class_265> southShapes;
    private static final Map<class_2350, class_265> eastShapes;
    private static final Map<class_2350, class_265> westShapes;
    private static final Map<class_2350, class_265> upShapes;
    private static final Map<class_2350, class_265> downShapes;
    /**
     * Base piece for each stateSide, keyed only by field_11043, field_11035, field_11034 and
     * field_11039.
     */
    private static final Map<class_2350, class_265> dotShapes;
    /**
     * Filled once in the constructor with only POWER-0 states as keys; method_9530 sets POWER to 0
     * before looking up, so all power levels of one link combination share a shape.
     */
    private final Map<class_2680, class_265> stateShapeMap = Maps.newHashMap();
    // Switched off while reading the received power so wires don't feed themselves
    private boolean wiresGivePower = true;
    // Particle and tint color for each power level
    private static final class_1160[] field_24466;
    /**
     * Start state for placement and for method_9534: field_12689 on UP and DOWN and field_12687 on
     * the four horizontal sides; callers overwrite field_11177 and POWER before use.
     */
    private final class_2680 crossState;

    /**
     * Picks the shape map for a side; field_11035 and any value not listed in the switch fall to
     * southShapes.
     */
    private static Map<class_2350, class_265> getShapeMapFromDirection(class_2350 dir) {
        switch(dir) {
            case field_11036: {
                return upShapes;
            }
            case field_11033: {
                return downShapes;
            }
            case field_11043: {
                return northShapes;
            }
            case field_11034: {
                return eastShapes;
            }
            case field_11039: {
                return westShapes;
            }
        }
        return southShapes;
    }

    public VerticalRedstone(class_4970.class_2251 settings) {
        super(settings);
        // Default state: every link field_12687, POWER 0, field_11177 field_11035. crossState is
        // derived from method_9564 on the next line, so this call must come first.
        this.method_9590(this.field_10647.method_11664().method_11657(WIRE_CONNECTION_UP, class_2773.field_12687).method_11657(WIRE_CONNECTION_DOWN, class_2773.field_12687).method_11657(WIRE_CONNECTION_NORTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_SOUTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_EAST, class_2773.field_12687).method_11657(WIRE_CONNECTION_WEST, class_2773.field_12687).method_11657(POWER, 0).method_11657(field_11177, class_2350.field_11035));
        this.crossState = this.method_9564().method_11657(WIRE_CONNECTION_UP, class_2773.field_12689).method_11657(WIRE_CONNECTION_DOWN, class_2773.field_12689).method_11657(WIRE_CONNECTION_NORTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_SOUTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_EAST, class_2773.field_12687).method_11657(WIRE_CONNECTION_WEST, class_2773.field_12687);
        // One outline per POWER-0 state, that is one per combination of field_11177 and link
        // values, computed once here so method_9530 only does a map lookup.
        for (class_2680 blockState : this.method_9595().method_11662()) {
            if (blockState.method_11654(POWER) != 0) continue;
            this.stateShapeMap.put(blockState, this.getShapeOfState(blockState));
        }
    }

    /**
     * Builds the outline as a union via class_259.method_1084: it starts from the dotShapes piece
     * for stateSide, then for each of the four remaining sides adds stateShapes' piece when the
     * link is field_12689, and for field_12686 also adds the pieces from that side's own map keyed
     * by stateSide and by its method_10153, when present. For example, with stateSide field_11043
     * and only a field_11034 link at field_12689 (field_11034 not being skipped), the result is
     * the 3,3,0 to 13,13,1 dot plus the 3,3,0 to 16,13,1 piece from northShapes.
     */
    private class_265 getShapeOfState(class_2680 state) {
        class_265 shape;
        // stateSide is the method_10153 of field_11177; the shape maps are chosen by this side,
        // not by field_11177 itself.
        class_2350 stateSide = state.method_11654(field_11177).method_10153();
        class_265 voxelShape = dotShapes.get(stateSide);
        Map<class_2350, class_265> stateShapes = VerticalRedstone.getShapeMapFromDirection(stateSide);
        for (class_2350 direction : Type.DIRECTIONS) {
            Map<class_2350, class_265> dirShapes;
            // The two sides on stateSide's own axis have no link piece and are skipped, so each
            // state contributes at most four arms.
            if (direction.equals(stateSide) || direction.equals(stateSide.method_10153())) continue;
            dirShapes = VerticalRedstone.getShapeMapFromDirection(direction);
            // A side whose property the state lacks gives null and adds nothing; so do field_12687
            // and any value other than field_12689 and field_12686.
            class_2773 wireConnection = state.method_28498(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction)) ? state.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction)) : null;
            if (wireConnection == class_2773.field_12689) {
                shape = stateShapes.get(direction);
                voxelShape = class_259.method_1084(voxelShape, shape);
                continue;
            }
            if (wireConnection != class_2773.field_12686) continue;
            shape = stateShapes.get(direction);
            voxelShape = class_259.method_1084(voxelShape, shape);
            // containsKey guards these two lookups because each direction map holds only four keys
            // and may lack stateSide or its method_10153.
            if (dirShapes.containsKey(stateSide)) {
                voxelShape = class_259.method_1084(voxelShape, dirShapes.get(stateSide));
            }
            if (!dirShapes.containsKey(stateSide.method_10153())) continue;
            voxelShape = class_259.method_1084(voxelShape, dirShapes.get(stateSide.method_10153()));
        }
        return voxelShape;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Power does not change the outline: the lookup key is the state with POWER 0, which the
        // constructor stored for every link combination.
        return this.stateShapeMap.get(state.method_11657(POWER, 0));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement starts from crossState with field_11177 set to the method_10153 of
        // ctx.method_8042(); since addOppositesToState keeps only field_11177 and POWER from its
        // input, crossState's links matter only through its wasNotConnected test.
        return this.addOppositesToState(ctx.method_8045(), this.crossState.method_11657(field_11177, ctx.method_8042().method_10153()), ctx.method_8037());
    }

    /**
     * Rebuilds the side links from the world, starting from the default state with only
     * field_11177 and POWER taken from state. A wire that had no links and still has none is
     * returned as is. Otherwise each side that is alone on its axis also gets the opposite arm.
     */
    private class_2680 addOppositesToState(class_1922 world, class_2680 state, class_2338 pos) {
        // Taken from the incoming links before they are discarded; it is the only use
        // addOppositesToState makes of them.
        boolean wasNotConnected = VerticalRedstone.isNotConnected(state);
        class_2350 dir = state.method_11654(field_11177);
        // updateState skips field_11177 and its method_10153, so the two properties on that axis
        // keep the default field_12687 in the rebuilt state.
        state = this.updateState(world, this.method_9564().method_11657(field_11177, dir).method_11657(POWER, state.method_11654(POWER)).method_11657(WIRE_CONNECTION_NORTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_SOUTH, class_2773.field_12687).method_11657(WIRE_CONNECTION_EAST, class_2773.field_12687).method_11657(WIRE_CONNECTION_WEST, class_2773.field_12687), pos);
        // A block that had no links and gains none keeps all six at field_12687; one that had
        // links but now finds none continues below, where every fill check succeeds.
        if (wasNotConnected && VerticalRedstone.isNotConnected(state)) {
            return state;
        }
        // The six flags are read once, before any change, so filling one side cannot block
        // another. With only east set, notNorS and notDorU hold and west gains field_12689; with
        // east and north set nothing is added, since each fill needs the other two axes empty;
        // with none set all six are filled.
        boolean north = state.method_11654(WIRE_CONNECTION_NORTH).method_27855();
        boolean south = state.method_11654(WIRE_CONNECTION_SOUTH).method_27855();
        boolean east = state.method_11654(WIRE_CONNECTION_EAST).method_27855();
        boolean west = state.method_11654(WIRE_CONNECTION_WEST).method_27855();
        boolean down = state.method_11654(WIRE_CONNECTION_DOWN).method_27855();
        boolean up = state.method_11654(WIRE_CONNECTION_UP).method_27855();
        boolean notNorS = !north && !south;
        boolean notEorW = !east && !west;
        boolean notDorU = !down && !up;
        if (!up && notNorS && notEorW) {
            state = state.method_11657(WIRE_CONNECTION_UP, class_2773.field_12689);
        }
        if (!down && notNorS && notEorW) {
            state = state.method_11657(WIRE_CONNECTION_DOWN, class_2773.field_12689);
        }
        if (!north && notEorW && notDorU) {
            state = state.method_11657(WIRE_CONNECTION_NORTH, class_2773.field_12689);
        }
        if (!south && notEorW && notDorU) {
            state = state.method_11657(WIRE_CONNECTION_SOUTH, class_2773.field_12689);
        }
        if (!east && notNorS && notDorU) {
            state = state.method_11657(WIRE_CONNECTION_EAST, class_2773.field_12689);
        }
        if (!west && notNorS && notDorU) {
            state = state.method_11657(WIRE_CONNECTION_WEST, class_2773.field_12689);
        }
        return state;
    }
    /**
     * Single-constant enum used as a fixed iterable over six class_2350 values, in the order
     * field_11036, field_11033, field_11043, field_11035, field_11034, field_11039; every loop
     * that walks Type.DIRECTIONS sees this order.
     */
    public static enum Type implements Iterable<class_2350> {
        DIRECTIONS(new class_2350[]{class_2350.field_11036, class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039});

        private final class_2350[] facingArray;

        private Type(class_2350[] facingArray) {
            this.facingArray = facingArray;
        }

        @Override
        public Iterator<class_2350> iterator() {
            return Iterators.forArray(this.facingArray);
        }
    }

    /**
     * Recomputes the links of the four sides off the field_11177 axis from the world and leaves
     * the other two untouched.
     */
    private class_2680 updateState(class_1922 world, class_2680 state, class_2338 pos) {
        // Whether the block on the field_11177 side fails method_26212 is read once and passed to
        // each getConnectionInDirection call.
        boolean blockInFrontNotSolid = !world.method_8320(pos.method_10093(state.method_11654(field_11177))).method_26212(world, pos);
        for (class_2350 direction : Type.DIRECTIONS) {
            if (direction.equals(state.method_11654(field_11177)) || direction.equals(state.method_11654(field_11177).method_10153())) continue;
            class_2773 wireConnection = this.getConnectionInDirection(world, pos, state, direction, blockInFrontNotSolid);
            state = state.method_11657(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction), wireConnection);
        }
        return state;
    }

    /**
     * Neighbour-change handling for one side: changes on the method_10153 side of field_11177 are
     * ignored, a change on the field_11177 side rebuilds every link, and any other side is
     * recomputed alone.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        if (direction == state.method_11654(field_11177).method_10153()) {
            return state;
        }
        if (direction == state.method_11654(field_11177)) {
            return this.addOppositesToState(world, state, pos);
        }
        // getRenderConnectionType reads the block's current state from the world rather than using
        // the state argument.
        class_2773 wireConnection = this.getRenderConnectionType(world, pos, direction);
        // If the recomputed side keeps its method_27855 value and the wire is not fully connected,
        // only that side's value is replaced. Otherwise the state is rebuilt from the default with
        // POWER and field_11177 carried over and then recomputed in full.
        return wireConnection.method_27855() == state.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction)).method_27855() && !VerticalRedstone.isFullyConnected(state) ? state.method_11657(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction), wireConnection) : this.addOppositesToState(world, this.method_9564().method_11657(POWER, state.method_11654(POWER)).method_11657(field_11177, state.method_11654(field_11177)).method_11657(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction), wireConnection), pos);
    }

    /**
     * True when UP and DOWN both pass method_27855 and so does at least one full horizontal pair,
     * north with south or west with east; one of each, such as north and east, does not count.
     */
    private static boolean isFullyConnected(class_2680 state) {
        return state.method_11654(WIRE_CONNECTION_UP).method_27855() && state.method_11654(WIRE_CONNECTION_DOWN).method_27855() && (state.method_11654(WIRE_CONNECTION_NORTH).method_27855() && state.method_11654(WIRE_CONNECTION_SOUTH).method_27855() || state.method_11654(WIRE_CONNECTION_WEST).method_27855() && state.method_11654(WIRE_CONNECTION_EAST).method_27855());
    }

    /**
     * True only when none of the six links passes method_27855.
     */
    private static boolean isNotConnected(class_2680 state) {
        return !state.method_11654(WIRE_CONNECTION_UP).method_27855() && !state.method_11654(WIRE_CONNECTION_DOWN).method_27855() && !state.method_11654(WIRE_CONNECTION_NORTH).method_27855() && !state.method_11654(WIRE_CONNECTION_SOUTH).method_27855() && !state.method_11654(WIRE_CONNECTION_WEST).method_27855() && !state.method_11654(WIRE_CONNECTION_EAST).method_27855();
    }

    /**
     * For each linked side whose neighbour is not this block, refreshes the two diagonal blocks
     * beside that neighbour, one step toward field_11177's method_10153 and one step toward
     * field_11177, skipping class_2246.field_10282. Each is recomputed through method_26191 as
     * seen from direction.method_10153 and applied with class_2248.method_9611, passing flags and
     * maxUpdateDepth on.
     */
    @Override
    public void method_9517(class_2680 state, class_1936 world, class_2338 pos, int flags, int maxUpdateDepth) {
        class_2680 neighborState;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (class_2350 direction : Type.DIRECTIONS) {
            if (direction.equals(state.method_11654(field_11177)) || direction.equals(state.method_11654(field_11177).method_10153())) continue;
            class_2773 wireConnection = state.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction));
            // The cursor is set to pos+direction as part of this condition and the body relies on
            // that position; the set happens only when the link is not field_12687, which is also
            // the only case in which the body runs.
            if (wireConnection != class_2773.field_12687 && !world.method_8320(mutable.method_25505(pos, direction)).method_27852(this)) {
                mutable.method_10098(state.method_11654(field_11177).method_10153());
                neighborState = world.method_8320(mutable);
                if (!neighborState.method_27852(class_2246.field_10282)) {
                    class_2338 blockPos = mutable.method_10093(direction.method_10153());
                    class_2680 updatedState = neighborState.method_26191(direction.method_10153(), world.method_8320(blockPos), world, mutable, blockPos);
                    class_2248.method_9611(neighborState, updatedState, world, mutable, flags, maxUpdateDepth);
                }
                // The cursor is reset to pos+direction before the second shift, since the first
                // shift moved it.
                mutable.method_25505(pos, direction).method_10098(state.method_11654(field_11177));
                neighborState = world.method_8320(mutable);
                if (neighborState.method_27852(class_2246.field_10282)) continue;
                class_2338 blockPos2 = mutable.method_10093(direction.method_10153());
                class_2680 updatedState2 = neighborState.method_26191(direction.method_10153(), world.method_8320(blockPos2), world, mutable, blockPos2);
                class_2248.method_9611(neighborState, updatedState2, world, mutable, flags, maxUpdateDepth);
            }
        }
    }

    /**
     * Works out one side's link from the state stored in the world at blockPos, deriving the same
     * front flag that updateState computes.
     */
    private class_2773 getRenderConnectionType(class_1922 blockView, class_2338 blockPos, class_2350 direction) {
        return this.getConnectionInDirection(blockView, blockPos, blockView.method_8320(blockPos), direction, !blockView.method_8320(blockPos.method_10093(blockView.method_8320(blockPos).method_11654(field_11177))).method_26212(blockView, blockPos));
    }

    /**
     * Checks in order and returns the first match. If the front block fails method_26212 and the
     * neighbour passes canRunOnSide, a connecting block one step further toward field_11177 gives
     * field_12686 when the neighbour passes method_26206 on direction.method_10153, else
     * field_12689. Next, a neighbour that connects toward direction gives field_12689, as does a
     * connecting block one step toward field_11177's method_10153 from a neighbour failing
     * method_26212. Anything else is field_12687.
     */
    private class_2773 getConnectionInDirection(class_1922 blockView, class_2338 blockPos, class_2680 state, class_2350 direction, boolean blockInFrontNotSolid) {
        class_2338 offsetPos = blockPos.method_10093(direction);
        class_2680 offsetState = blockView.method_8320(offsetPos);
        if (blockInFrontNotSolid) {
            // With a null dir, canRunOnSide tests method_26206 against field_11033.
            boolean canRun = this.canRunOnSide(blockView, offsetPos, offsetState, blockView.method_8320(blockPos), null);
            // The one-argument connectsTo passes a null dir, which narrows what can match here.
            if (canRun && VerticalRedstone.connectsTo(blockView.method_8320(offsetPos.method_10093(state.method_11654(field_11177))))) {
                if (offsetState.method_26206(blockView, offsetPos, direction.method_10153())) {
                    return class_2773.field_12686;
                }
                return class_2773.field_12689;
            }
        }
        if (VerticalRedstone.connectsTo(offsetState, direction)) {
            return class_2773.field_12689;
        }
        if (!offsetState.method_26212(blockView, offsetPos) && VerticalRedstone.connectsTo(blockView.method_8320(offsetPos.method_10093(state.method_11654(field_11177).method_10153())))) {
            return class_2773.field_12689;
        }
        return class_2773.field_12687;
    }

    /**
     * Placement is allowed only when getPlacementDirection finds at least one supporting side.
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return this.getPlacementDirection(state, world, pos) != null;
    }

    /**
     * Scans class_2350.class_2353.field_11062 in its iteration order and returns the first
     * direction whose neighbour passes method_26206 on direction.method_10153, or null if none
     * does.
     */
    public class_2350 getPlacementDirection(class_2680 state, class_4538 world, class_2338 pos) {
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2680 blockState;
            class_2338 blockPos = pos.method_10093(direction);
            if (!this.canRunOnSide(world, blockPos, blockState = world.method_8320(blockPos), state, direction.method_10153())) continue;
            return direction;
        }
        return null;
    }

    private boolean canRunOnSide(class_1922 world, class_2338 pos, class_2680 side, class_2680 wire, @Nullable class_2350 dir) {
        return dir != null ? side.method_26206(world, pos, dir) : side.method_26206(world, pos, class_2350.field_11033);
    }

    /**
     * If the received power differs from POWER, stores it, but only when the world still holds
     * exactly this state object, then notifies pos and its six neighbours whether or not the store
     * happened.
     */
    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        int i = this.getReceivedRedstonePower(world, pos);
        if (state.method_11654(POWER) != i) {
            // A reference comparison: a state that has changed since the caller read it, or a
            // replaced block, is not overwritten.
            if (world.method_8320(pos) == state) {
                world.method_8652(pos, state.method_11657(POWER, i), 2);
            }
            Set<class_2338> set = Sets.newHashSet();
            set.add(pos);
            for (class_2350 direction : Type.DIRECTIONS) {
                set.add(pos.method_10093(direction));
            }
            for (class_2338 blockPos : set) {
                world.method_8452(blockPos, this);
            }
        }
    }

    /**
     * Result is the larger of the power from the world, read with wiresGivePower off, and one less
     * than the highest POWER of this block found around it. For example, i 3 and a neighbouring
     * block of this kind at POWER 12 give max(3, 11) = 11; with no such neighbour j stays 0 and i
     * is returned whenever it is 0 or more.
     */
    private int getReceivedRedstonePower(class_1937 world, class_2338 pos) {
        this.wiresGivePower = false;
        int i = world.method_8482(pos);
        this.wiresGivePower = true;
        int j = 0;
        if (i < 15) {
            class_2680 state = world.method_8320(pos);
            for (class_2350 direction : Type.DIRECTIONS) {
                // When pos no longer holds this block, as during removal, there is no field_11177
                // to read, so field_11036 and field_11033 are used as the axis instead;
                // method_27844 does the same.
                if (direction.equals(state.method_27852(this) ? state.method_11654(field_11177) : class_2350.field_11036) || direction.equals(state.method_27852(this) ? state.method_11654(field_11177).method_10153() : class_2350.field_11033)) continue;
                class_2338 offsetPos = pos.method_10093(direction);
                class_2680 offsetState = world.method_8320(offsetPos);
                j = Math.max(j, this.increasePower(offsetState));
                class_2338 blockPos2 = pos.method_10093(state.method_27852(this) ? state.method_11654(field_11177) : class_2350.field_11036);
                // Besides the direct neighbour, a block of this kind one step further toward the
                // front is counted when the neighbour passes method_26212 and the block in front
                // of pos does not; a neighbour failing method_26212 instead lets the block one
                // step toward the back count.
                if (offsetState.method_26212(world, offsetPos) && !world.method_8320(blockPos2).method_26212(world, blockPos2)) {
                    j = Math.max(j, this.increasePower(world.method_8320(offsetPos.method_10093(state.method_27852(this) ? state.method_11654(field_11177) : class_2350.field_11036))));
                    continue;
                }
                if (offsetState.method_26212(world, offsetPos)) continue;
                j = Math.max(j, this.increasePower(world.method_8320(offsetPos.method_10093(state.method_27852(this) ? state.method_11654(field_11177).method_10153() : class_2350.field_11033))));
            }
        }
        return Math.max(i, j - 1);
    }

    /**
     * Only blocks of this same class pass on their POWER; anything else counts as 0.
     */
    private int increasePower(class_2680 state) {
        return state.method_27852(this) ? state.method_11654(POWER) : 0;
    }

    /**
     * Does nothing unless pos holds this block; then notifies pos and its six neighbours.
     */
    private void updateNeighbors(class_1937 world, class_2338 pos) {
        if (world.method_8320(pos).method_27852(this)) {
            world.method_8452(pos, this);
            for (class_2350 direction : Type.DIRECTIONS) {
                world.method_8452(pos.method_10093(direction), this);
            }
        }
    }

    /**
     * Runs only when a different block was replaced and world.field_9236 is false: first sets
     * POWER from the surroundings, then notifies the neighbours in
     * class_2350.class_2353.field_11064 and the blocks reached by method_27844.
     */
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!oldState.method_27852(state.method_26204()) && !world.field_9236) {
            this.update(world, pos, state);
            for (class_2350 direction : class_2350.class_2353.field_11064) {
                world.method_8452(pos.method_10093(direction), this);
            }
            this.method_27844(world, pos);
        }
    }

    /**
     * On removal by a different block, outside moves, notifies the six neighbours, recomputes with
     * the old state and spreads updates through method_27844. If the world at pos already holds
     * newState, the reference check in update fails and only notifications go out, and
     * getReceivedRedstonePower uses its field_11036/field_11033 fallback.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!moved && !state.method_27852(newState.method_26204())) {
            super.method_9536(state, world, pos, newState, moved);
            if (!world.field_9236) {
                for (class_2350 direction : Type.DIRECTIONS) {
                    world.method_8452(pos.method_10093(direction), this);
                }
                this.update(world, pos, state);
                this.method_27844(world, pos);
            }
        }
    }

    /**
     * Notifies every block of this kind on the six sides, each with its own six neighbours, then
     * for the four sides off the axis, one step toward the front of a neighbour passing
     * method_26212, or toward the back of one failing it. The state is read from the world, so
     * after removal method_10084 and method_10074 replace the field_11177 shifts.
     */
    private void method_27844(class_1937 world, class_2338 pos) {
        Iterator<class_2350> iterator = Type.DIRECTIONS.iterator();
        class_2680 state = world.method_8320(pos);
        while (iterator.hasNext()) {
            class_2350 direction = iterator.next();
            this.updateNeighbors(world, pos.method_10093(direction));
        }
        iterator = Type.DIRECTIONS.iterator();
        while (iterator.hasNext()) {
            class_2350 direction2 = iterator.next();
            if (direction2.equals(state.method_27852(this) ? state.method_11654(field_11177) : class_2350.field_11036) || direction2.equals(state.method_27852(this) ? state.method_11654(field_11177).method_10153() : class_2350.field_11033)) continue;
            class_2338 blockPos = pos.method_10093(direction2);
            if (world.method_8320(blockPos).method_26212(world, blockPos)) {
                this.updateNeighbors(world, state.method_27852(this) ? blockPos.method_10093(state.method_11654(field_11177)) : blockPos.method_10084());
                continue;
            }
            this.updateNeighbors(world, state.method_27852(this) ? blockPos.method_10093(state.method_11654(field_11177).method_10153()) : blockPos.method_10074());
        }
    }

    /**
     * While state.method_26184 holds, a neighbour change only recomputes POWER; otherwise
     * class_2248.method_9497 runs and method_8650 is called at pos with false. Nothing happens
     * when world.field_9236 is set.
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if (!world.field_9236) {
            if (state.method_26184(world, pos)) {
                this.update(world, pos, state);
            } else {
                class_2248.method_9497(state, world, pos);
                world.method_8650(pos, false);
            }
        }
    }

    /**
     * Returns 0 while wiresGivePower is off so getReceivedRedstonePower does not read this block's
     * own output; otherwise defers to state.method_26195.
     */
    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!this.wiresGivePower) {
            return 0;
        }
        return state.method_26195(world, pos, direction);
    }

    /**
     * Outputs POWER toward field_11177, or toward a side whose method_10153 link passes
     * method_27855 in a freshly rebuilt state, and never toward the method_10153 side of
     * field_11177. For example, a block at POWER 9 queried with direction d returns 9 when
     * addOppositesToState, run on the world now, links d's method_10153; the stored links are not
     * used for this test.
     */
    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!this.wiresGivePower || direction == state.method_11654(field_11177).method_10153()) {
            return 0;
        }
        int i = state.method_11654(POWER);
        if (i == 0) {
            return 0;
        }
        if (direction == state.method_11654(field_11177) || this.addOppositesToState(world, state, pos).method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction.method_10153())).method_27855()) {
            return i;
        }
        return 0;
    }

    /**
     * Shorthand for the two-argument form with a null dir; with null, the field_10450 check and
     * the final check cannot return true.
     */
    protected static boolean connectsTo(class_2680 state) {
        return VerticalRedstone.connectsTo(state, null);
    }

    /**
     * Checks in order: class_2246.field_10091 always connects; field_10450 connects when dir
     * equals its class_2462.field_11177 or that value's method_10153; field_10282 connects only
     * when dir equals its class_2426.field_10927; any other block needs method_26219 and a
     * non-null dir.
     */
    protected static boolean connectsTo(class_2680 state, @Nullable class_2350 dir) {
        if (state.method_27852(class_2246.field_10091)) {
            return true;
        }
        if (state.method_27852(class_2246.field_10450)) {
            class_2350 direction = state.method_11654(class_2462.field_11177);
            return direction == dir || direction.method_10153() == dir;
        }
        if (state.method_27852(class_2246.field_10282)) {
            return dir == state.method_11654(class_2426.field_10927);
        }
        return state.method_26219() && dir != null;
    }

    /**
     * Tied to wiresGivePower, so it reports false during a power read.
     */
    @Override
    public boolean method_9506(class_2680 state) {
        return this.wiresGivePower;
    }

    /**
     * Packs the field_24466 entry for powerLevel through class_3532.method_15353; a powerLevel
     * outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    @Environment(value=EnvType.CLIENT)
    public static int getWireColor(int powerLevel) {
        class_1160 vector3f = field_24466[powerLevel];
        return class_3532.method_15353(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947());
    }

    /**
     * Spawns at most one class_2390 particle with zero velocity. The spawn chance is 0.2 times the
     * range g - f, e.g. 0.2 for -0.5 to 0.5, 0.1 for 0 to 0.5 and 0.06 for 0 to 0.3. The offset in
     * each axis is 0.5 plus 0.4375 times direction's component plus j times direction2's, where j
     * is drawn uniformly from f up to g.
     */
    @Environment(value=EnvType.CLIENT)
    private void method_27936(class_1937 world, Random random, class_2338 pos, class_1160 vector3f, class_2350 direction, class_2350 direction2, float f, float g) {
        float h = g - f;
        if (random.nextFloat() >= 0.2f * h) {
            return;
        }
        float j = f + h * random.nextFloat();
        double d = 0.5 + (double)(0.4375f * (float)direction.method_10148()) + (double)(j * (float)direction2.method_10148());
        double e = 0.5 + (double)(0.4375f * (float)direction.method_10164()) + (double)(j * (float)direction2.method_10164());
        double k = 0.5 + (double)(0.4375f * (float)direction.method_10165()) + (double)(j * (float)direction2.method_10165());
        world.method_8406(new class_2390(vector3f, 1.0f), (double)pos.method_10263() + d, (double)pos.method_10264() + e, (double)pos.method_10260() + k, 0.0, 0.0, 0.0);
    }

    /**
     * Skips unpowered blocks; for each side off the field_11177 axis it may spawn a particle
     * colored by POWER, with the range chosen by the link value.
     */
    @Environment(value=EnvType.CLIENT)
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {
        int i = state.method_11654(POWER);
        if (i == 0) {
            return;
        }
        for (class_2350 direction : Type.DIRECTIONS) {
            if (direction.equals(state.method_11654(field_11177)) || direction.equals(state.method_11654(field_11177).method_10153())) continue;
            class_2773 wireConnection = state.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction));
            // field_12686 falls through into field_12689, so it tries two spawns; field_12687 and
            // any other value go to default with the shorter 0 to 0.3 range, so unlinked sides can
            // emit too.
            switch (wireConnection) {
                case field_12686: {
                    this.method_27936(world, random, pos, field_24466[i], direction, class_2350.field_11036, -0.5f, 0.5f);
                    // an upward connection also gets the side particles
                }
                case field_12689: {
                    this.method_27936(world, random, pos, field_24466[i], class_2350.field_11033, direction, 0.0f, 0.5f);
                    break;
                }
                default: {
                    this.method_27936(world, random, pos, field_24466[i], class_2350.field_11033, direction, 0.0f, 0.3f);
                }
            }
        }
    }

    /**
     * Rotates field_11177, then permutes the four horizontal links for field_11463, field_11464
     * and field_11465; any other rotation changes only field_11177, and UP and DOWN are never
     * moved. Each call prints "rotate" to standard output.
     */
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        System.out.println("rotate");
        state = state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
        switch (rotation) {
            case field_11463: {
                // Each value on the right is read from state before the chain, so the four sides
                // are permuted, not overwritten in cascade: north takes west's old value, west
                // takes south's, south takes east's, east takes north's.
                return state.method_11657(WIRE_CONNECTION_NORTH, state.method_11654(WIRE_CONNECTION_WEST)).method_11657(WIRE_CONNECTION_WEST, state.method_11654(WIRE_CONNECTION_SOUTH)).method_11657(WIRE_CONNECTION_SOUTH, state.method_11654(WIRE_CONNECTION_EAST)).method_11657(WIRE_CONNECTION_EAST, state.method_11654(WIRE_CONNECTION_NORTH));
            }
            case field_11464: {
                return state.method_11657(WIRE_CONNECTION_NORTH, state.method_11654(WIRE_CONNECTION_SOUTH)).method_11657(WIRE_CONNECTION_SOUTH, state.method_11654(WIRE_CONNECTION_NORTH)).method_11657(WIRE_CONNECTION_EAST, state.method_11654(WIRE_CONNECTION_WEST)).method_11657(WIRE_CONNECTION_WEST, state.method_11654(WIRE_CONNECTION_EAST));
            }
            case field_11465: {
                return state.method_11657(WIRE_CONNECTION_NORTH, state.method_11654(WIRE_CONNECTION_EAST)).method_11657(WIRE_CONNECTION_EAST, state.method_11654(WIRE_CONNECTION_SOUTH)).method_11657(WIRE_CONNECTION_SOUTH, state.method_11654(WIRE_CONNECTION_WEST)).method_11657(WIRE_CONNECTION_WEST, state.method_11654(WIRE_CONNECTION_NORTH));
            }
        }
        return state;
    }

    /**
     * Mirrors field_11177 and swaps north with south for field_11300 or east with west for
     * field_11301; any other mirror hands the already updated state to the superclass. Prints
     * "mirror" on each call.
     */
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        System.out.println("mirror");
        state = state.method_11657(field_11177, mirror.method_10343(state.method_11654(field_11177)));
        switch (mirror) {
            case field_11300: {
                return state.method_11657(WIRE_CONNECTION_NORTH, state.method_11654(WIRE_CONNECTION_SOUTH)).method_11657(WIRE_CONNECTION_SOUTH, state.method_11654(WIRE_CONNECTION_NORTH));
            }
            case field_11301: {
                return state.method_11657(WIRE_CONNECTION_EAST, state.method_11654(WIRE_CONNECTION_WEST)).method_11657(WIRE_CONNECTION_WEST, state.method_11654(WIRE_CONNECTION_EAST));
            }
        }
        return super.method_9569(state, mirror);
    }

    /**
     * Registers all eight properties; every method_11657 in this class, including those in the
     * constructor, uses one of them.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(field_11177);
        stateManager.method_11667(POWER);
        stateManager.method_11667(WIRE_CONNECTION_EAST);
        stateManager.method_11667(WIRE_CONNECTION_WEST);
        stateManager.method_11667(WIRE_CONNECTION_NORTH);
        stateManager.method_11667(WIRE_CONNECTION_SOUTH);
        stateManager.method_11667(WIRE_CONNECTION_UP);
        stateManager.method_11667(WIRE_CONNECTION_DOWN);
    }

    /**
     * Acts only when player.method_31549().field_7476 is set and the block is fully connected or
     * not connected at all. Because addOppositesToState keeps only field_11177 and POWER of its
     * input, the chosen base (method_9564 or crossState) matters only through its wasNotConnected
     * test, which decides whether a block with no links found stays bare or has all six sides
     * filled.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (player.method_31549().field_7476 && (VerticalRedstone.isFullyConnected(state) || VerticalRedstone.isNotConnected(state))) {
            class_2680 blockState = VerticalRedstone.isFullyConnected(state) ? this.method_9564() : this.crossState;
            blockState = blockState.method_11657(POWER, state.method_11654(POWER)).method_11657(field_11177, state.method_11654(field_11177));
            // A reference comparison; if the rebuilt state is the same object nothing is written
            // and field_5811 is returned.
            if ((blockState = this.addOppositesToState(world, blockState, pos)) != state) {
                world.method_8652(pos, blockState, 3);
                this.method_28482(world, pos, state, blockState);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        return class_1269.field_5811;
    }

    /**
     * After a use, calls method_8508 on each neighbour off the old field_11177 axis that passes
     * method_26212 and whose link changed its method_27855 value, passing this block and
     * direction.method_10153.
     */
    private void method_28482(class_1937 world, class_2338 pos, class_2680 blockState, class_2680 blockState2) {
        for (class_2350 direction : Type.DIRECTIONS) {
            if (direction.equals(blockState.method_11654(field_11177)) || direction.equals(blockState.method_11654(field_11177).method_10153())) continue;
            class_2338 blockPos = pos.method_10093(direction);
            if (blockState.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction)).method_27855() == blockState2.method_11654(DIRECTION_TO_WIRE_CONNECTION_PROPERTY.get(direction)).method_27855() || !world.method_8320(blockPos).method_26212(world, blockPos)) continue;
            world.method_8508(blockPos, blockState2.method_26204(), direction.method_10153());
        }
    }

    static {
        // Merges the horizontal and vertical maps into DIRECTION_TO_WIRE_CONNECTION_PROPERTY,
        // which getShapeOfState in the constructor needs.
        BUILDER_CONNECT.putAll(directional_connect);
        BUILDER_CONNECT.putAll(vertical_connect);
        DIRECTION_TO_WIRE_CONNECTION_PROPERTY = Maps.newEnumMap(BUILDER_CONNECT.build());
        // Each map fixes one axis pair of its method_9541 arguments: northShapes 0 to 1 and
        // southShapes 15 to 16 in the third and sixth, eastShapes 15 to 16 and westShapes 0 to 1
        // in the first and fourth, upShapes 15 to 16 and downShapes 0 to 1 in the second and
        // fifth. In upShapes and downShapes the field_11043 and field_11035 entries are the same
        // box.
        northShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11036, VerticalRedstone.method_9541(3.0, 3.0, 0.0, 13.0, 16.0, 1.0), class_2350.field_11033, VerticalRedstone.method_9541(3.0, 0.0, 0.0, 13.0, 13.0, 1.0), class_2350.field_11034, VerticalRedstone.method_9541(3.0, 3.0, 0.0, 16.0, 13.0, 1.0), class_2350.field_11039, VerticalRedstone.method_9541(0.0, 3.0, 0.0, 13.0, 13.0, 1.0)));
        southShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11036, VerticalRedstone.method_9541(3.0, 3.0, 15.0, 13.0, 16.0, 16.0), class_2350.field_11033, VerticalRedstone.method_9541(3.0, 0.0, 15.0, 13.0, 13.0, 16.0), class_2350.field_11034, VerticalRedstone.method_9541(3.0, 3.0, 15.0, 16.0, 13.0, 16.0), class_2350.field_11039, VerticalRedstone.method_9541(0.0, 3.0, 15.0, 13.0, 13.0, 16.0)));
        eastShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11036, VerticalRedstone.method_9541(15.0, 3.0, 3.0, 16.0, 16.0, 13.0), class_2350.field_11033, VerticalRedstone.method_9541(15.0, 0.0, 3.0, 16.0, 13.0, 13.0), class_2350.field_11035, VerticalRedstone.method_9541(15.0, 3.0, 3.0, 16.0, 13.0, 16.0), class_2350.field_11043, VerticalRedstone.method_9541(15.0, 3.0, 0.0, 16.0, 13.0, 13.0)));
        westShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11036, VerticalRedstone.method_9541(0.0, 3.0, 3.0, 1.0, 16.0, 13.0), class_2350.field_11033, VerticalRedstone.method_9541(0.0, 0.0, 3.0, 1.0, 13.0, 13.0), class_2350.field_11035, VerticalRedstone.method_9541(0.0, 3.0, 3.0, 1.0, 13.0, 16.0), class_2350.field_11043, VerticalRedstone.method_9541(0.0, 3.0, 0.0, 1.0, 13.0, 13.0)));
        upShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11043, VerticalRedstone.method_9541(3.0, 15.0, 0.0, 13.0, 16.0, 16.0), class_2350.field_11035, VerticalRedstone.method_9541(3.0, 15.0, 0.0, 13.0, 16.0, 16.0), class_2350.field_11034, VerticalRedstone.method_9541(0.0, 15.0, 3.0, 16.0, 16.0, 13.0), class_2350.field_11039, VerticalRedstone.method_9541(0.0, 15.0, 3.0, 16.0, 16.0, 13.0)));
        downShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11043, VerticalRedstone.method_9541(3.0, 0.0, 0.0, 13.0, 1.0, 16.0), class_2350.field_11035, VerticalRedstone.method_9541(3.0, 0.0, 0.0, 13.0, 1.0, 16.0), class_2350.field_11034, VerticalRedstone.method_9541(0.0, 0.0, 3.0, 16.0, 1.0, 13.0), class_2350.field_11039, VerticalRedstone.method_9541(0.0, 0.0, 3.0, 16.0, 1.0, 13.0)));
        dotShapes = Maps.newEnumMap(ImmutableMap.of(class_2350.field_11043, VerticalRedstone.method_9541(3.0, 3.0, 0.0, 13.0, 13.0, 1.0), class_2350.field_11035, VerticalRedstone.method_9541(3.0, 3.0, 15.0, 13.0, 13.0, 16.0), class_2350.field_11034, VerticalRedstone.method_9541(15.0, 3.0, 3.0, 16.0, 13.0, 13.0), class_2350.field_11039, VerticalRedstone.method_9541(0.0, 3.0, 3.0, 1.0, 13.0, 13.0)));
        // Color table for POWER 0 to 15: with f = i/15, the first component is 0.6f plus 0.4, or
        // 0.3 at i = 0, and the other two are method_15363 of f*f*0.7 - 0.5 and f*f*0.6 - 0.7 with
        // bounds 0 and 1. At i = 15 that gives 1.0 and method_15363 of 0.2 and -0.1.
        field_24466 = new class_1160[16];
        for (int i = 0; i <= 15; ++i) {
            float f = (float)i / 15.0f;
            float g = f * 0.6f + (f > 0.0f ? 0.4f : 0.3f);
            float h = class_3532.method_15363(f * f * 0.7f - 0.5f, 0.0f, 1.0f);
            float j = class_3532.method_15363(f * f * 0.6f - 0.7f, 0.0f, 1.0f);
            VerticalRedstone.field_24466[i] = new class_1160(g, h, j);
        }
    }
}
