/*
 * Serves a two-line tune file from a local HTTP server and checks that the from command makes one
 * group per line and gives each group a colour. The server's base URL goes into the autotune.url
 * system property before any test runs. The steps share state and run in name order.
 */
package com.ralroren.autotune;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.MethodName.class)
class FromTest extends HostTest {
    private static HttpServer server;

    @BeforeAll
    static void serveTuneFile() throws IOException {
        // Port 0 takes any free loopback port, and the port actually bound is read back for the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/song.txt", exchange -> {
            byte[] body = "ca-c\ndbbd\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("autotune.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterAll
    static void stopServing() {
        server.stop(0);
    }

    @Test
    void step1FromGivesEachLineToItsGroupAndAColourEach() {
        // Only /song.txt is served, so fetching "missing" fails.
        assertEquals("Initialized successfully\nInternalError: IOException\n", type("/autotune init", "/autotune from missing"));
        assertEquals("Tune added as group 1 with 2 unique notes!\nTune added as group 2 with 2 unique notes!\n"
                + "Specified color palette of 2 colors\n", type("/autotune from song"));
    }

    @Test
    void step2MarkersShowTheGroupColoursEveryFourthTick() {
        type("look 0 64 2", "/autotune add 1", "look 1 64 2", "/autotune add 2", "look 2 64 2", "/autotune add 3");
        assertEquals("", type("wait 3"));
        // A marker for the block at x 64 2 appears at x+0.5 65.1 2.5. Group 3 has no tune, so the
        // block at 2 64 2 gets no marker.
        assertEquals("particle dust 0.20 1.00 1.00 at 0.5 65.1 2.5\nparticle dust 1.00 0.20 0.20 at 1.5 65.1 2.5\n", type("wait 1"));
    }
}
