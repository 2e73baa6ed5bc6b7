// Stand-in for the game's ServerPlayNetworkHandler.
package net.minecraft;

import java.util.List;

public record class_3244(class_3222 method_32311, List<class_2749> sent) {
    public void method_14364(class_2749 packet) { sent.add(packet); }
}
