// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    public final class_3244 field_13987 = new class_3244(this, new java.util.ArrayList<>());
    private final class_1702 hungerManager = new class_1702();

    public class_3222(MinecraftServer server) { super(server); }
    public class_1702 method_7344() { return hungerManager; }
    /**
     * Empty here, so none of the game's player death handling runs.
     */
    public void method_6078(class_1282 source) { }
}
