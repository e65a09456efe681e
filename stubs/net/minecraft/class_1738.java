package net.minecraft;

/** Stand-in for Minecraft's ArmorItem (class_1738). */
public class class_1738 extends class_1792 {
    public class_1738(class_1793 ajustes) {
        super(ajustes);
    }
}
