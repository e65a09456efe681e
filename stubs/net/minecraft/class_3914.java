package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerContext (class_3914). */
public interface class_3914 {
}
