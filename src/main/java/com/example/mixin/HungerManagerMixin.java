/*
 * Runs after every class_1702.method_7588 and compares this instance's field_7756 and field_7753
 * with the team food and saturation. On a change, this instance becomes the source: its values are
 * written to TeamState, method_80 is called, and they are pushed to every player in method_14571.
 * The class_2749 packet sent to each player carries that player's own method_6032 value.
 */
package com.example.mixin;

import com.example.TeamState;

import net.minecraft.class_1702;
import net.minecraft.class_2749;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin {
    @Shadow private int field_7756;
    @Shadow private float field_7753;
    
    /**
     * This flag is static, so one flag covers all instances. While the broadcast loop runs, any
     * method_7588 on any instance returns at once.
     */
    private static boolean isSyncing = false;

    @Inject(method = "method_7588", at = @At("TAIL"))
    private void onTick(class_3222 player, CallbackInfo ci) {
        if (isSyncing || player == null || player.method_5682() == null) {
            return;
        }

        TeamState state = TeamState.getServerState(player.method_5682());
        
        // Saturation allows a 0.01 tolerance. For example, 5.0 against 5.005 differs by 0.005 and
        // does not sync, while 5.0 against 4.9 does.
        if (field_7756 != state.teamFood || Math.abs(field_7753 - state.teamSaturation) > 0.01f) {
            isSyncing = true;
            
            state.teamFood = field_7756;
            state.teamSaturation = field_7753;
            state.method_80();
            
            // The source player is in the list too and gets the same values it already holds.
            for (class_3222 p : player.method_5682().method_3760().method_14571()) {
                p.method_7344().method_7580(state.teamFood);
                p.method_7344().method_7581(state.teamSaturation);
                if (p.field_13987 != null) {
                    p.field_13987.method_14364(new class_2749(p.method_6032(), state.teamFood, state.teamSaturation));
                }
            }
            
            isSyncing = false;
        }
    }
}
