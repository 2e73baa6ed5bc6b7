// Stand-in for the game's HungerManager.
package net.minecraft;

public class class_1702 {
    private int field_7756 = 20;
    private float field_7753 = 5.0f;

    /**
     * Empty here, unlike the game's per-tick hunger update.
     */
    public void method_7588(class_3222 player) { }
    public int method_7586() { return field_7756; }
    public float method_7589() { return field_7753; }
    public void method_7580(int food) { field_7756 = food; }
    public void method_7581(float saturation) { field_7753 = saturation; }
}
