/*
 * Checks that health, food and saturation spread between players on the stub server: each test
 * gets a saved-data map, a server and two joined players, changes one player, ticks, and compares
 * player values, TeamState's team values and each handler's recorded packets.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TeamSyncTest {
    private final Map<String, class_2487> saved = new HashMap<>();
    private final MinecraftServer server = new MinecraftServer(saved);
    private final class_3222 first = join(), second = join();

    {
        // Twenty ticks raise field_6012 of both starting players to 20 before any test body runs.
        for (int tick = 0; tick < 20; tick++) server.tick();
    }

    private class_3222 join() {
        return server.method_3760().join();
    }

    private float teamHealth() {
        return TeamState.getServerState(server).teamHealth;
    }

    private static class_2749 values(class_3222 player) {
        return new class_2749(player.method_6032(), player.method_7344().method_7586(), player.method_7344().method_7589());
    }

    @Test
    void entrypointGivesLateJoinerTeamValuesAndPacket() {
        first.method_6033(12.0f);
        first.method_7344().method_7581(2.0f);
        server.tick();
        class_3222 late = join();
        server.tick();
        // One packet reaches the late joiner, with the team values and the default food of 20.
        assertEquals(List.of(new class_2749(12.0f, 20, 2.0f)), late.field_13987.sent());
        assertEquals(late.field_13987.sent().get(0), values(late));
    }

    @Test
    void teamStateIsReloadedAndMissingKeysMeanDeath() {
        first.method_7344().method_7580(3);
        server.tick();
        server.method_30002().method_17983().save();
        assertEquals(3, TeamState.getServerState(new MinecraftServer(saved)).teamFood);
        // An empty compound reads every key as 0, so the reloaded team health is 0.
        saved.put("team_stats", new class_2487());
        assertEquals(0.0f, TeamState.getServerState(new MinecraftServer(saved)).teamHealth);
    }

    @Test
    void hungerSpreadsAtTickWithPacketsButDriftDoesNot() {
        second.method_7344().method_7581(5.005f);
        server.tick();
        second.method_7344().method_7580(6);
        server.tick();
        class_2749 expected = new class_2749(20.0f, 6, 5.005f);
        for (class_3222 player : List.of(first, second)) {
            assertEquals(List.of(expected, expected), List.of(values(player), player.field_13987.sent().get(1)));
        }
    }

    @Test
    void healthSpreadsButYoungPlayerIsHeld() {
        first.method_6033(11.0f);
        class_3222 young = join(), dead = join();
        young.method_6033(20.0f);
        dead.method_6033(0.0f);
        // No tick is needed: first's 11 already moved second, young and the team, and young's own
        // 20 did not stick.
        assertEquals(List.of(11.0f, 11.0f, 11.0f), List.of(second.method_6032(), young.method_6032(), teamHealth()));
        server.tick();
        assertEquals(0.0f, dead.method_6032());
    }

    @Test
    void deathKillsOthersOnceTasksRunThenJoinerKeepsOwnValuesAndFirstPositiveHealthLeads() {
        first.method_64419(null, Float.MAX_VALUE);
        // Team health drops to 0 at once, but second stays alive until the tick runs queued tasks.
        assertEquals(List.of(0.0f, true), List.of(teamHealth(), second.method_5805()));
        server.tick();
        assertTrue(second.method_29504());
        class_3222 late = join();
        server.tick();
        // A player joining while team health is 0 receives no packet.
        assertEquals(List.of(), late.field_13987.sent());
        first.method_6033(18.0f);
        // First's 18 sets the team value, while the late joiner keeps its own 20.
        assertEquals(List.of(18.0f, 20.0f), List.of(teamHealth(), late.method_6032()));
        first.method_6033(14.0f);
        assertEquals(List.of(0.0f, 14.0f), List.of(second.method_6032(), late.method_6032()));
    }
}
