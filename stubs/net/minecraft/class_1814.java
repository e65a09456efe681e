package net.minecraft;

/** Stand-in for Minecraft's Rarity (class_1814). */
public enum class_1814 {
    field_8904
}
