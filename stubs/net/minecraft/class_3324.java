// Stand-in for the game's PlayerManager.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 extends ArrayList<class_3222> {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) { this.server = server; }
    public List<class_3222> method_14571() { return this; }

    public class_3222 join() {
        class_3222 player = new class_3222(server);
        add(player);
        // Fires JOIN with a null sender, where Fabric API passes a PacketSender.
        ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(player.field_13987, null, server));
        return player;
    }
}
