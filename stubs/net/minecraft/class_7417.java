package net.minecraft;

/** Stand-in for Minecraft's TextContent (class_7417). */
@FunctionalInterface
public interface class_7417 {
    String cadena();
}
