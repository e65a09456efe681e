package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746). */
public class class_746 extends class_1657 {
    public class_746(String nombre) {
        super(new class_1937(true), nombre);
    }
}
