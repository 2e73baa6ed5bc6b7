// Stand-in for the game's PersistentStateManager.
package net.minecraft;

import java.util.*;

public class class_26 extends HashMap<String, class_18> {
    private final Map<String, class_2487> savedData;

    public class_26(Map<String, class_2487> savedData) { this.savedData = savedData; }

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_2487 nbt = savedData.get(id);
        // Passes null as the registry lookup, where the game supplies the server's registries.
        return (T) computeIfAbsent(id, key -> nbt == null ? type.constructor().get() : type.deserializer().apply(nbt, null));
    }

    public void save() {
        forEach((id, state) -> {
            if (state.dirty) {
                savedData.put(id, state.method_75(new class_2487(), null));
                state.dirty = false;
            }
        });
    }
}
