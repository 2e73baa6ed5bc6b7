// Stand-in for the dedicated server's start: plays a short session.
package net.minecraft.server;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        // Saved data lives in an in-memory map here, so no world is read from or written to disk.
        MinecraftServer server = new MinecraftServer(new java.util.HashMap<>());
        class_3324 players = server.method_3760();
        class_3222 first = players.join(), second = players.join();
        for (int tick = 0; tick < 20; tick++) server.tick();
        print(players, "two joined, 20 ticks");
        first.method_64419(null, 4.0f);
        print(players, "first took 4 damage");
        second.method_7344().method_7580(14);
        server.tick();
        print(players, "second's food to 14, tick");
        players.join();
        server.tick();
        print(players, "third joined, tick");
        second.method_64419(null, Float.MAX_VALUE);
        print(players, "second died");
        server.tick();
        print(players, "tick");
    }

    private static void print(class_3324 players, String step) {
        System.out.println(step + ":");
        players.forEach(player -> System.out.printf("  health %.1f, food %d, saturation %.1f%n",
            player.method_6032(), player.method_7344().method_7586(), player.method_7344().method_7589()));
    }
}
