package net.minecraft;

/** Stand-in for Minecraft's Formatting (class_124). */
public enum class_124 {
    field_1060, field_1061, field_1063, field_1077, field_1080
}
