package net.minecraft;

/** Stand-in for Minecraft's Arm (class_1306). */
public enum class_1306 {
    IZQUIERDO, field_6183
}
