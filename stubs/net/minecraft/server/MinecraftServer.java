// Stand-in for the game's server.
package net.minecraft.server;

import java.util.*;

import net.minecraft.*;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Map<String, class_2487> savedData) { overworld = new class_3218(new class_26(savedData)); }

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Only runs queued tasks, then ages each player and calls its hunger update, far less than the
     * game's tick.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (class_3222 player : playerManager) {
            player.field_6012++;
            player.method_7344().method_7588(player);
        }
    }
}
