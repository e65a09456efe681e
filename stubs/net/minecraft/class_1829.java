package net.minecraft;

/** Stand-in for Minecraft's SwordItem (class_1829). */
public class class_1829 extends class_1792 {
    public class_1829(class_1793 ajustes) {
        super(ajustes);
    }
}
