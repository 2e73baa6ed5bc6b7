/*
 * Hooks the start of class_1309.method_6033 and acts only when the instance is a class_3222, so
 * that all players share one health value. A positive value after the team health drops to zero or
 * below becomes the new team value. During the first 20 ticks, a differing value is replaced by
 * the team value. Otherwise a differing positive value becomes the team value and is copied to
 * other players. isSyncing lets the nested method_6033 calls pass straight through.
 */
package com.example.mixin;

import com.example.TeamState;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    private static boolean isSyncing = false;

    @Inject(method = "method_6033", at = @At("HEAD"), cancellable = true)
    private void onSetHealth(float newHealth, CallbackInfo ci) {
        if (!isSyncing && ((Object)this) instanceof class_3222 player) {
            if (player.method_5682() == null) return;
            
            TeamState state = TeamState.getServerState(player.method_5682());
            
            // This case returns without cancelling, so the player still receives newHealth.
            if (state.teamHealth <= 0 && newHealth > 0) {
                state.teamHealth = newHealth;
                state.method_80();
                return;
            }
            
            // For the first 20 ticks of an entity's life the team value takes priority over an
            // incoming positive value, so freshly spawned players cannot overwrite it.
            if (player.field_6012 < 20 && newHealth > 0 && state.teamHealth > 0 && Math.abs(state.teamHealth - newHealth) > 0.01f) {
                isSyncing = true;
                // This nested call passes through because isSyncing is set, and the original call
                // is then cancelled. For example, with a team value of 14 and an incoming 20 at
                // tick 5, the player ends at 14.
                player.method_6033(state.teamHealth);
                isSyncing = false;
                ci.cancel();
                return;
            }
            
            // Zero or negative values never change the team value. For example, with a team value
            // of 20 and an incoming 17, the team value becomes 17 and each other player is set to
            // 17. This call then goes on to apply 17 here.
            if (newHealth > 0 && state.teamHealth > 0 && Math.abs(state.teamHealth - newHealth) > 0.01f) {
                isSyncing = true;
                state.teamHealth = newHealth;
                state.method_80();
                
                for (class_3222 p : player.method_5682().method_3760().method_14571()) {
                    // The calling player is skipped because its own call continues after this
                    // hook.
                    if (p != player && p.method_5805() && !p.method_29504()) {
                        p.method_6033(newHealth);
                    }
                }
                isSyncing = false;
            }
        }
    }
}
