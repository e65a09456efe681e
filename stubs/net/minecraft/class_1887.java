package net.minecraft;

/** Stand-in for Minecraft's Enchantment (class_1887). */
public final class class_1887 {
}
