package net.minecraft;

/** Stand-in for Minecraft's ParticleType; a type that takes parameters is only this (class_2396). */
public class class_2396<T extends class_2394> {
}
