package net.minecraft;

/** Stand-in for Minecraft's SliderWidget (class_357): a position in 0..1. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    protected class_357(int x, int y, int ancho, int alto, class_2561 mensaje, double valor) {
        super(mensaje);
        field_22753 = valor;
    }

    protected abstract void method_25344();

    protected abstract void method_25346();

    public void mover(double posicion) {
        // Applies the value even when unchanged; Minecraft applies it only on a change.
        field_22753 = class_3532.method_15350(posicion, 0.0, 1.0);
        method_25344();
        method_25346();
    }
}
