package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerType (class_3917). */
public class class_3917<T> {
}
