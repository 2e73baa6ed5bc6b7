// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;

import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event JOIN = new Event();

    public interface Join {
        /**
         * Fabric API types sender as PacketSender, not Object.
         */
        void onPlayReady(class_3244 handler, Object sender, MinecraftServer server);
    }

    public static class Event extends ArrayList<Join> {
        public void register(Join listener) { add(listener); }
    }
}
