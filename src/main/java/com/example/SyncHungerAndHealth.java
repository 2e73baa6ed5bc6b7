/*
 * On each player connection reported by the JOIN event, fetches the shared TeamState and queues a
 * task through server.execute. That task copies the stored team health, food and saturation onto
 * the joining player and sends them the same three values in a class_2749 packet.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2749;
import net.minecraft.class_3222;

public class SyncHungerAndHealth implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            TeamState state = TeamState.getServerState(server);
            
            server.execute(() -> {
                // A team health of 0 or below is what the death hook in ServerPlayerEntityMixin
                // stores, so a player joining in that state keeps their own values.
                if (state.teamHealth > 0 && player.method_5805()) {
                    player.method_6033(state.teamHealth);
                    player.method_7344().method_7580(state.teamFood);
                    player.method_7344().method_7581(state.teamSaturation);
                    // The player's values are set first, so the packet carries exactly the numbers
                    // just applied.
                    player.field_13987.method_14364(new class_2749(
                        state.teamHealth,
                        state.teamFood,
                        state.teamSaturation
                    ));
                }
            });
        });
    }
}
