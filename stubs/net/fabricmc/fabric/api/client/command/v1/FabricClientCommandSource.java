// Stand-in for Fabric API's FabricClientCommandSource: where a client command's feedback goes.
package net.fabricmc.fabric.api.client.command.v1;

import net.minecraft.class_2585;

public interface FabricClientCommandSource {
    void sendFeedback(class_2585 message);
}
