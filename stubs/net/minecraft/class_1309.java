// Stand-in for the game's LivingEntity and Entity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1309 {
    public int field_6012;
    private final MinecraftServer server;
    private float health = 20.0f;

    public class_1309(MinecraftServer server) { this.server = server; }
    public MinecraftServer method_5682() { return server; }
    public float method_6032() { return health; }
    /**
     * Max health is fixed at 20 here, where the game clamps to the entity's max health.
     */
    public void method_6033(float health) { this.health = Math.max(0.0f, Math.min(health, 20.0f)); }
    public boolean method_29504() { return health <= 0.0f; }
    public boolean method_5805() { return health > 0.0f; }
    public class_8109 method_48923() { return new class_8109(); }
    public void method_6078(class_1282 source) { }

    public void method_64419(class_1282 source, float amount) {
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
    }
}
