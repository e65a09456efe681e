package net.minecraft;

/** Stand-in for Minecraft's ElytraItem (class_1770). */
public class class_1770 extends class_1792 {
    public class_1770(class_1793 ajustes) {
        super(ajustes);
    }
}
