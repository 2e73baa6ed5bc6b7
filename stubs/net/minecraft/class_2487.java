// Stand-in for the game's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Number> {
    public void method_10548(String key, float value) { put(key, value); }
    public void method_10569(String key, int value) { put(key, value); }
    public float method_10583(String key) { return getOrDefault(key, 0).floatValue(); }
    public int method_10550(String key) { return getOrDefault(key, 0).intValue(); }
}
