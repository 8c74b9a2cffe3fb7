/*
 * Defines the client-side /autotune command tree and turns each subcommand into a call on Worker:
 * tune and add take a group name, play starts work, clear and init pass straight through, and from
 * downloads a text file whose lines become numbered groups. Handlers send a red message and return
 * 1 on the errors they check, and return 0 once they reach Worker. Worker ignores everything until
 * autotune init has run in the current world.
 */
package com.ralroren.autotune.command;

import static net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.literal;

import com.ralroren.autotune.Worker;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class AutoTuneCommand {
    /**
     * string() accepts one word or a quoted phrase, so a tune or group containing spaces must be
     * quoted.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(literal("autotune")
                .then(literal("tune")
                    .then(argument("tune", StringArgumentType.string())
                        .then(argument("group", StringArgumentType.string())
                            .executes(AutoTuneCommand::runTune))))
                .then(literal("add")
                    .then(argument("group", StringArgumentType.string())
                        .executes(AutoTuneCommand::runAdd)))
                .then(literal("play")
                    .executes(AutoTuneCommand::runPlay))
                .then(literal("clear").executes(AutoTuneCommand::runClear))
                .then(literal("init").executes(AutoTuneCommand::runInit))
                .then(literal("from")
                    .then(argument("url", StringArgumentType.string())
                        .executes(AutoTuneCommand::runUrl)))
        );
    }

    /**
     * Reads the base URL plus the name plus .txt; for example "song" with the default base reads
     * song.txt there. A URL that fails to build, or a failed read, gives a red message and returns
     * 1.
     */
    private static int runUrl(CommandContext<FabricClientCommandSource> context) {
        final FabricClientCommandSource source = context.getSource();
        final String name = StringArgumentType.getString(context, "url");
        URL url;
        // The argument becomes the file name inside the base URL, which the autotune.url property sets.
        try { url = new URL(System.getProperty("autotune.url", "https://gxlg.github.io/autotune/") + name + ".txt"); }
        catch (MalformedURLException e) { source.sendFeedback(new class_2585("InternalError: MalformedURLException").method_27692(class_124.field_1061)); return 1; }
        try {
            URLConnection conn = url.openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String inputLine; int number = 1;
                // Each line of the file becomes its own group, numbered from 1
                while ((inputLine = reader.readLine()) != null) {
                    // Three lines give groups "1", "2" and "3" and then colors(3); groups numbered
                    // above the line count keep any earlier tune, and an empty file calls
                    // colors(0), which empties the palette.
                    Worker.tune(inputLine, "" + number);
                    number++;
                }
                Worker.colors(number - 1);
            }
        }
        catch (IOException e) { source.sendFeedback(new class_2585("InternalError: IOException").method_27692(class_124.field_1061)); return 1; }
        return 0;
    }

    private static int runClear(CommandContext<FabricClientCommandSource> context) {
        // Returns 0 even when Worker ignores the call before init.
        Worker.clear();
        return 0;
    }

    private static int runInit(CommandContext<FabricClientCommandSource> context) {
        // The source passed here is the one Worker later sends all of its feedback to.
        Worker.init(context.getSource());
        return 0;
    }
    private static int runTune(CommandContext<FabricClientCommandSource> context) {
        final String tune = StringArgumentType.getString(context, "tune");
        final String group = StringArgumentType.getString(context, "group");
        Worker.tune(tune, group);
        return 0;
    }

    /**
     * Adds the note block under the crosshair: it checks in turn that a world, a player and a
     * crosshair target exist, that the target is a block, and that the block is a note block,
     * stopping at the first failure.
     */
    private static int runAdd(CommandContext<FabricClientCommandSource> context) {
        final FabricClientCommandSource source = context.getSource();

        class_310 client = class_310.method_1551();

        class_638 world = client.field_1687;
        if(world == null) {
            source.sendFeedback(new class_2585("InternalError: world == null").method_27692(class_124.field_1061));
            return 1;
        }

        class_746 player = client.field_1724;
        if (player == null) {
            source.sendFeedback(new class_2585("InternalError: player == null").method_27692(class_124.field_1061));
            return 1;
        }

        class_239 hit = client.field_1765;
        if(hit == null) {
            source.sendFeedback(new class_2585("InternalError: hit == null").method_27692(class_124.field_1061));
            return 1;
        }

        class_239.class_240 hitType = hit.method_17783();
        if (hitType != class_239.class_240.field_1332) {
            source.sendFeedback( new class_2585("You are not targeting a block!").method_27692(class_124.field_1061));
            return 1;
        }

        // The block hit type checked above makes this cast to the block hit result hold.
        final class_2338 pos = ((class_3965 )hit).method_17777();
        final class_2680 state = world.method_8320(pos);
        if (!state.method_27852(class_2246.field_10179)) {
            source.sendFeedback(new class_2585("You are not targeting a note block!").method_27692(class_124.field_1061));
            return 1;
        }

        final String group = StringArgumentType.getString(context, "group");
        Worker.add(pos, group);
        return 0;
    }
    /**
     * Worker.start reports its own errors, so this returns 0 in every case.
     */
    private static int runPlay(CommandContext<FabricClientCommandSource> context) {
        Worker.start();
        return 0;
    }
}
