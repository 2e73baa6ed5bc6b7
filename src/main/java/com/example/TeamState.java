/*
 * Keeps one team-wide health, food and saturation as a class_18 object stored under "team_stats"
 * in the state manager reached through server.method_30002(). getServerState returns that object,
 * and fromNbt and method_75 read and write the three fields under matching keys. Callers change
 * the public fields directly and then call method_80.
 */
package com.example;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_4284;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class TeamState extends class_18 {
    /**
     * These defaults of 20, 20 and 5 apply only when TeamState::new builds fresh state, because
     * fromNbt overwrites all three.
     */
    public float teamHealth = 20.0f;
    public int teamFood = 20;
    public float teamSaturation = 5.0f;

    public static TeamState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        TeamState state = new TeamState();
        state.teamHealth = nbt.method_10583("teamHealth");
        state.teamFood = nbt.method_10550("teamFood");
        state.teamSaturation = nbt.method_10583("teamSaturation");
        return state;
    }

    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // The keys must stay identical to those read in fromNbt, or saved values will not load
        // back.
        nbt.method_10548("teamHealth", teamHealth);
        nbt.method_10569("teamFood", teamFood);
        nbt.method_10548("teamSaturation", teamSaturation);
        return nbt;
    }

    public static TeamState getServerState(MinecraftServer server) {
        class_26 persistentStateManager = server.method_30002().method_17983();
        // class_8645 pairs TeamState::new for a missing entry with fromNbt for a stored one.
        return persistentStateManager.method_17924(
            new class_18.class_8645<>(TeamState::new, TeamState::fromNbt, class_4284.field_19213),
            "team_stats"
        );
    }
}
