/*
 * Mod entry point: at startup it registers the client-side autotune command tree and hooks
 * Worker.tick onto the end of each client tick, so all note block work runs from that per-tick
 * callback.
 */
package com.ralroren.autotune;

import com.ralroren.autotune.command.AutoTuneCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AutoTune implements ModInitializer {
	public static final String MOD_ID = "autotune";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello World from AutoTune!");
		AutoTuneCommand.register(ClientCommandManager.DISPATCHER);
		// Runs after every client tick; Worker itself skips all but every fourth call.
		ClientTickEvents.END_CLIENT_TICK.register(client -> Worker.tick());
	}
}
