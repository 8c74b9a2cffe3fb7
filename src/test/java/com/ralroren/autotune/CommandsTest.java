/*
 * Runs the autotune commands through the host and checks their printed feedback. The steps run in
 * name order and share one world, so each relies on the ones before it.
 */
package com.ralroren.autotune;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.MethodName.class)
class CommandsTest extends HostTest {
    @Test
    void step1InitNeedsThePlayerAndGatesTheOtherCommands() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        client.field_1724 = null;
        assertEquals("InternalError: player == null\n", type("/autotune init"));
        client.field_1724 = player;
        // Before init succeeds, these three commands print nothing at all.
        assertEquals("", type("/autotune tune ab 1", "/autotune play", "/autotune clear"));
        assertEquals("Initialized successfully\n", type("/autotune init"));
    }

    @Test
    void step2AddTakesTheTargetedNoteBlockOnce() {
        // Host.join puts note blocks only at x 0 to 7, so x 9 targets nothing and x 8 targets a
        // plain block.
        assertEquals("You are not targeting a block!\n", type("look 9 64 2", "/autotune add 1"));
        assertEquals("You are not targeting a note block!\n", type("look 8 64 2", "/autotune add 1"));
        assertEquals("Noteblock added to group 1\n", type("look 0 64 2", "/autotune add 1"));
        assertEquals("This block is already in group 1!\n", type("/autotune add 2"));
    }

    @Test
    void step3TuneCountsDistinctNotesWithoutRests() {
        // Quotes make "ab a-" one argument; a and b count as notes, and the dash does not.
        assertEquals("Tune added as group 1 with 2 unique notes!\n", type("/autotune tune \"ab a-\" 1"));
    }

    @Test
    void step4ClearDropsTheBlocks() {
        assertEquals("Cleared\nNo blocks were selected!\n", type("/autotune clear", "/autotune play"));
    }
}
