/*
 * Checks that play refuses to start without enough blocks, then tunes each group's note blocks and
 * strikes the tunes step by step. The steps run in name order on one world. Step1 sets up groups 1
 * to 3 over the blocks at x 0 to 4, step2 ticks until the run ends, and step3 repeats the run in a
 * freshly joined world.
 */
package com.ralroren.autotune;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_310;
import net.minecraft.class_638;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.MethodName.class)
class PlayTest extends HostTest {
    @Test
    void step1PlayNeedsBlocksForEachDistinctNoteAndStartsOnce() {
        assertEquals("Initialized successfully\nNo blocks were selected!\n", type("/autotune init", "/autotune play"));
        type("look 0 64 2", "/autotune add 1", "look 1 64 2", "/autotune add 1",
                "look 2 64 2", "/autotune add 2", "look 3 64 2", "/autotune add 2", "look 4 64 2", "/autotune add 3");
        // abc needs three distinct notes, but group 1 holds only two blocks.
        assertTrue(type("/autotune tune abc 1", "/autotune play").endsWith("Not enough noteblocks selected for group 1!\n"));
        assertTrue(type("/autotune tune ca-c 1", "/autotune tune dbbdb 2", "/autotune play", "/autotune play")
                .endsWith("Working\nAutoTune is already working!\n"));
    }

    @Test
    void step2PlayTunesTheBlocksThenHitsTheTunesInStep() {
        String[] lines = type("wait 600").split("\n");
        List<String> played = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) if (lines[i].startsWith("played")) {
            assertTrue(lines[i - 1].startsWith("sent look"));
            played.add(lines[i]);
        }
        // Each step plays group 1, then group 2. Playing ca-c against dbbdb gives c/d, a/b,
        // rest/b, c/d, then b alone, with c, a, b and d on blocks tuned to 2, 0, 1 and 3.
        assertEquals(Arrays.asList("played 1 64 2 at 2", "played 3 64 2 at 3", "played 0 64 2 at 0", "played 2 64 2 at 1",
                "played 2 64 2 at 1", "played 1 64 2 at 2", "played 3 64 2 at 3", "played 2 64 2 at 1"), played);
        assertEquals("Finished", lines[lines.length - 1]);
        assertPitches();
    }

    @Test
    void step3PlayTakesTheWorldJoinedAfterANewInitAndStopsAtClear() {
        // join resets every note block to pitch 0, so finding the same pitches again shows that
        // the new world was retuned.
        type("join", "wait 1", "/autotune init", "/autotune play", "wait 600");
        assertPitches();
        type("/autotune play", "wait 8");
        // After clear, the next eight ticks strike nothing.
        assertEquals("Cleared\n", type("/autotune clear", "wait 8"));
    }

    private static void assertPitches() {
        class_638 world = class_310.method_1551().field_1687;
        int[] pitches = {0, 2, 1, 3};
        for (int x = 0; x < 4; x++) assertEquals((Object) pitches[x], world.method_8320(new class_2338(x, 64, 2)).method_11654(class_2428.field_11324));
    }
}
