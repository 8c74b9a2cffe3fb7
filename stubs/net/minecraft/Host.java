// Stand-in for the host: the Minecraft client with the Fabric loader, doing their part and no more.
// It builds a small world, loads the mod as the loader does, then reads standard input line by
// line: "/..." runs a chat command, "look X Y Z" points the crosshair at the block there (or at
// nothing where there is none), "wait N" runs N client ticks, "join" joins a new world like the first.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class Host {
    public static void main(String[] args) throws Exception {
        setUp();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) handle(line);
    }

    public static void setUp() throws Exception {
        join();

        // As the loader: create the class that fabric.mod.json's main entrypoint names.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
    }

    /** Note blocks at pitch 0 from 0 64 2 to 7 64 2, a block that is not one at 8 64 2, the player at 4.5 64 0.5. */
    static void join() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        for (int x = 0; x < 8; x++) client.field_1687.blocks.put(new class_2338(x, 64, 2), new class_2680(class_2246.field_10179));
        client.field_1687.blocks.put(new class_2338(8, 64, 2), new class_2680(new class_2248()));
        client.field_1724 = new class_746(4.5, 64, 0.5);
        client.field_1761 = new class_636();
        client.networkHandler = new class_634();
        client.field_1765 = new class_239(class_239.class_240.field_1333);
    }

    public static void handle(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split("\\s+");
        try {
            if (line.startsWith("/")) ClientCommandManager.DISPATCHER.execute(line.substring(1), System.out::println);
            else if (words[0].equals("look")) {
                class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                client.field_1765 = client.field_1687.method_8320(pos) == null ? new class_239(class_239.class_240.field_1333)
                        : new class_3965(new class_243(pos.method_10263() + .5, pos.method_10264() + 1, pos.method_10260() + .5), class_2350.field_11036, pos, false);
            }
            else if (words[0].equals("wait"))
                for (int i = Integer.parseInt(words[1]); i > 0; i--) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            else if (words[0].equals("join")) join();
            else if (!words[0].isEmpty()) System.out.println("Unknown input: " + line);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
