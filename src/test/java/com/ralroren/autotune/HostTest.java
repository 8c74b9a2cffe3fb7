package com.ralroren.autotune;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.Host;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod into the start's world and types lines into it, returning what they print. */
abstract class HostTest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        Host.setUp();
    }

    static String type(String... lines) {
        out.reset();
        for (String line : lines) Host.handle(line);
        return out.toString();
    }
}
