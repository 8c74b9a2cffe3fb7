/*
 * Holds all state for choosing note blocks in named groups, giving each group a tune of letters,
 * then tuning and playing the blocks, all through static calls from the command and from tick.
 * init captures the client's player, world, interaction manager and network handler; add, tune,
 * colors and clear fill or reset the shared static maps; start checks them and sets pitching.
 * Every fourth tick, tick draws particles over the chosen blocks, then clicks blocks until each
 * group's distinct notes sit on its first positions, then hits one note per group per step until
 * the longest tune ends. Public methods other than init do nothing until init has succeeded.
 */
package com.ralroren.autotune;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2428;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class Worker {
    /**
     * In pitching, each acting step does at most one click in total; in playing, each step hits at
     * most one note per group.
     */
    public static void tick() {
        if (!init) return;
        // Joining another world or server, or a respawn, brings a new world or player: the work
        // waits until init takes them.
        if (class_310.method_1551().field_1687 != world || class_310.method_1551().field_1724 != player) { init = false; return; }

        // Only act on every fourth tick
        ticks = (ticks + 1) % 4;
        // ticks cycles 1, 2, 3, 0; start resets it to 0, so the first step after start comes on
        // the fourth call.
        if(ticks != 0) return;

        // Particles mark every chosen block even when idle. colors is keyed "1", "2" and so on, so
        // only groups with those names get particles, centered over the block and 1.1 above its
        // base.
        for(String group : poss.keySet()) {
            if(!colors.containsKey(group)) continue;
            for (class_2338 pos : poss.get(group))
                world.method_8406(colors.get(group), pos.method_10263() + .5, pos.method_10264() + 1.1, pos.method_10260() + .5, 0, 0, 0);
        }

        if(!working && !pitching) return;

        if(pitching) {
            // Right-click each note block until it holds its assigned pitch
            for(String group : poss.keySet()) {
                // A group that never received a tune has nothing to play.
                if(!tune.containsKey(group)) continue;
                // i walks the group's positions alongside its distinct notes in the HashSet's
                // iteration order, so the i-th block gets the i-th note; start has checked that
                // there are at least as many blocks as notes.
                int i = 0;
                for(int note : unique.get(group)) {
                    if(!world.method_8320(poss.get(group).get(i)).method_11654(class_2428.field_11324).equals(note)) {
                        class_243 vec = new class_243(poss.get(group).get(i).method_10263(), poss.get(group).get(i).method_10264(), poss.get(group).get(i).method_10260());
                        class_3965 hit = new class_3965(vec, class_2350.field_11036, poss.get(group).get(i), false);
                        // Returning after one click lets the block state update before the next
                        // check, so a block may take several steps to reach its note.
                        manager.method_2896(player, world, class_1268.field_5808, hit);
                        return;
                    }
                    if(!notes.containsKey(group)) notes.put(group, new HashMap<Integer, class_2338>());
                    // Records which block now plays this note, for the playing phase to look up;
                    // an entry from an earlier run is overwritten.
                    notes.get(group).put(note, poss.get(group).get(i));
                    i++;
                }
            }
            // Reached only after a full pass in which every tuned group's blocks already held
            // their notes.
            pitching = false; working = true;
        }

        else {
            int length = 0;
            for(String group : poss.keySet()) {
                if(!tune.containsKey(group)) continue;
                // -1 marks a rest, as does the end of a shorter tune. All groups share one counter
                // and advance one note per step together.
                if(counter < tune.get(group).size() && tune.get(group).get(counter) != -1) {
                    // Aims at the block recorded for this note, then hits its top face.
                    setRot(notes.get(group).get(tune.get(group).get(counter)), player, handler);
                    manager.method_2910(notes.get(group).get(tune.get(group).get(counter)), class_2350.field_11036);
                }
                // With tunes of lengths 4 and 6, length is 6, so the shorter group rests for its
                // last two steps and play ends after six steps; if every tune is empty, play ends
                // on the first step.
                length = Math.max(length, tune.get(group).size());
            }
            counter++;
            // The end is judged by the longest tune.
            if(counter >= length) {
                source.sendFeedback(new class_2585("Finished").method_27692(class_124.field_1060));
                working = false; return;
            }
        }
    }
    /**
     * Aims the player at the center of pos: dY compares the block's middle with a point one block
     * above the player's feet. A block straight along +Z gives dX 0 and yaw 0, and a block below
     * gives a negative dY and a positive, downward pitch. The angles are sent to the server in a
     * packet and copied to the player so the view matches.
     */
    private static void setRot(class_2338 pos, class_746 player, class_634 handler) {
        double dX = pos.method_10263() - player.method_23317() + .5;
        double dY = pos.method_10264() - player.method_23318() - .5;
        double dZ = pos.method_10260() - player.method_23321() + .5;
        double horizontal = Math.sqrt(dX * dX + dZ * dZ);

        float pitch = (float) Math.toDegrees(Math.atan2(-dY, horizontal));
        float yaw = (float) Math.toDegrees(Math.atan2(-dX, dZ));

        handler.method_2883(new class_2828.class_2831(yaw, pitch, player.method_24828()));
        player.field_6031 = yaw; player.field_5965 = pitch;
    }

    /**
     * working means the playing phase runs, pitching means blocks are still being tuned; start,
     * tick and clear never leave both true.
     */
    private static boolean working = false;
    private static boolean pitching = false;
    /**
     * True from a successful init call until tick sees a different world or player.
     */
    private static boolean init = false;
    private static int ticks;

    /**
     * Chosen note block positions per group name, in the order they were added.
     */
    private static final HashMap<String, ArrayList<class_2338>> poss = new HashMap<>();
    /**
     * Per group, note index to the block tuned to it; filled during pitching.
     */
    private static final HashMap<String, HashMap<Integer, class_2338>> notes = new HashMap<>();
    /**
     * Per group, the tune as note indices 0 to 24, with -1 for any other character, which is a
     * rest.
     */
    private static final HashMap<String, ArrayList<Integer>> tune = new HashMap<>();
    /**
     * Per group, the distinct notes of its tune; its size is how many blocks the group needs.
     */
    private static final HashMap<String, HashSet<Integer>> unique = new HashMap<>();
    /**
     * Index of the next note in every tune, shared by all groups.
     */
    private static int counter;

    private static FabricClientCommandSource source;
    /**
     * Particle colors keyed by group names "1" to n, set by colors.
     */
    private static final HashMap<String, class_2390> colors = new HashMap<>();

    /**
     * Client objects captured by init; tick compares player and world with the live ones to detect
     * a change.
     */
    private static class_746 player;
    private static class_638 world;
    private static class_636 manager;
    private static class_634 handler;

    public static void init(FabricClientCommandSource newSource) {
        // Initializes once a world (see tick). source is stored only on success, so the other
        // methods touch it only while init is true.
        if (init) return;
        class_310 client = class_310.method_1551();
        // Each client object is checked in turn; the first null one ends init with a message and
        // leaves init false.
        player = client.field_1724;
        if (player == null) {
            newSource.sendFeedback(new class_2585("InternalError: player == null").method_27692(class_124.field_1061));
            working = false;
            return;
        }
        world = client.field_1687;
        if (world == null) {
            newSource.sendFeedback(new class_2585("InternalError: world == null").method_27692(class_124.field_1061));
            return;
        }
        manager = client.field_1761;

        if (manager == null) {
            newSource.sendFeedback(new class_2585("InternalError: manager == null").method_27692(class_124.field_1061));
            working = false;
            return;
        }

        handler = client.method_1562();
        if (handler == null) {
            newSource.sendFeedback(new class_2585("InternalError: handler == null").method_27692(class_124.field_1061));
            working = false;
            return;
        }

        newSource.sendFeedback(new class_2585("Initialized successfully").method_27692(class_124.field_1060));
        source = newSource;
        init = true;
    }
    /**
     * Refuses while work is running, when no group has positions, or when a tuned group has fewer
     * blocks than distinct notes; e.g. tune "abca" has 3 distinct notes and needs 3 blocks. Groups
     * with blocks but no tune pass and are skipped during work.
     */
    public static void start() {
        if(!init) return;
        if(working || pitching) source.sendFeedback(new class_2585("AutoTune is already working!").method_27692(class_124.field_1061));
        else {
            if(poss.size() == 0) {
                source.sendFeedback(new class_2585("No blocks were selected!").method_27692(class_124.field_1061));
                return;
            }
            for(String group : tune.keySet()) if(!poss.containsKey(group) || poss.get(group).size() < unique.get(group).size()) {
                source.sendFeedback(new class_2585("Not enough noteblocks selected for group " + group + "!").method_27692(class_124.field_1061));
                return;
            }
            // Resetting counter and ticks makes play begin at the first note, with the first step
            // four ticks later.
            counter = 0; ticks = 0;
            source.sendFeedback(new class_2585("Working"));
            pitching = true;
        }
    }
    /**
     * A position can belong to only one group, since it is compared with every block of every
     * group. The group's list is created before this check, so a rejected block still leaves the
     * group listed.
     */
    public static void add(class_2338 newPos, String group) {
        if(!init) return;
        if(!poss.containsKey(group)) poss.put(group, new ArrayList<>());
        for(String g : poss.keySet()) for(class_2338 pos : poss.get(g)) {
            if(pos.equals(newPos)) {
                source.sendFeedback(new class_2585("This block is already in group " + g + "!").method_27692(class_124.field_1061));
                return;
            }
        }
        poss.get(group).add(newPos);
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) {
            source.sendFeedback(new class_2585("InternalError: world == null").method_27692(class_124.field_1061));
            return;
        }

        source.sendFeedback(new class_2585("Noteblock added to group " + group));
    }

    public static void colors(int amount) {
        if(!init) return;
        // The first three color values slide evenly from (0.2, 1, 1) to (1, 0.2, 0.2); for amount
        // 3 the step is 0.4, giving group "2" (0.6, 0.6, 0.6). The max keeps amount 1 from
        // dividing by zero, and amount 0 leaves no colors.
        float dr = 0.8f / Math.max(amount - 1, 1);
        float dg = - 0.8f / Math.max(amount - 1, 1);
        float db = - 0.8f / Math.max(amount - 1, 1);
        colors.clear();
        for(int i = 0; i < amount; i++)
            colors.put("" + (i + 1), new class_2390(.2f + dr * i, 1f + dg * i, 1f + db * i, .8f));
        source.sendFeedback(new class_2585("Specified color palette of " + amount + " colors"));
    }

    /**
     * Replaces the group's tune: each character becomes its index in a through y, 0 to 24, or -1
     * if not found. For example "ab-a" gives [0, 1, -1, 0] and two distinct notes.
     */
    public static void tune(String newTune, String group) {
        if(!init) return;
        if(!tune.containsKey(group)) tune.put(group, new ArrayList<Integer>());
        if(!unique.containsKey(group)) unique.put(group, new HashSet<Integer>());
        tune.get(group).clear(); unique.get(group).clear();
        String notes = "abcdefghijklmnopqrstuvwxy";
        for(int c = 0; c < newTune.length(); c++) {
            int note = notes.indexOf(newTune.charAt(c));
            if(note != -1) unique.get(group).add(note);
            tune.get(group).add(note);
        }
        source.sendFeedback(new class_2585("Tune added as group " + group + " with " + unique.get(group).size() + " unique notes!"));
    }
    public static void clear() {
        if(!init) return;
        source.sendFeedback(new class_2585("Cleared"));
        // Positions are dropped and play stops; tunes, note maps and colors remain.
        poss.clear();
        working = false; pitching = false;
    }
}
