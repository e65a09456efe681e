package net.minecraft;

/** Stand-in for Minecraft's BlockHitResult (class_3965). */
public class class_3965 extends class_239 {
    public class_3965(class_243 posicion, class_240 tipo) {
        super(posicion, tipo);
    }
}
