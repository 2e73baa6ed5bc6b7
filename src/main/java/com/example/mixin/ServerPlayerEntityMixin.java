/*
 * Runs at the start of class_3222.method_6078. It sets the team health to 0, marks the state with
 * method_80, and queues a task for each other player that passes method_5805 and not method_29504.
 * Each task calls method_64419 with Float.MAX_VALUE and a source built from
 * player.method_48923().method_48830().
 */
package com.example.mixin;

import com.example.TeamState;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "method_6078", at = @At("HEAD"))
    private void syncDeathToAll(class_1282 source, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        if (player.method_5682() != null) {
            TeamState state = TeamState.getServerState(player.method_5682());
            // A stored 0 stops the join handler from copying values and lets the next positive
            // method_6033 reseed the team health.
            state.teamHealth = 0;
            state.method_80();
            
            // Kill all other players when one player dies
            for (class_3222 p : player.method_5682().method_3760().method_14571()) {
                if (p != player && p.method_5805() && !p.method_29504()) {
                    // The work is queued rather than done inline, so method_5805 is checked again
                    // when the task runs.
                    player.method_5682().execute(() -> {
                        if (p.method_5805()) {
                            p.method_64419(player.method_48923().method_48830(), Float.MAX_VALUE);
                        }
                    });
                }
            }
        }
    }
}
