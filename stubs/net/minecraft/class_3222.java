package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity (class_3222). */
public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer servidor, String nombre) {
        super(servidor.mundo, nombre);
        field_13995 = servidor;
    }

    public class_3218 method_51469() {
        return (class_3218) mundo;
    }
}
