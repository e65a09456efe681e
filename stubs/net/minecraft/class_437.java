package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen (class_437): title, size, client and child widgets. */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected final class_327 field_22793 = new class_327();
    public final List<class_339> hijos = new ArrayList<>();

    protected class_437(class_2561 titulo) {
        field_22785 = titulo;
    }

    /** Done by the client when it shows the screen. */
    void iniciar(class_310 cliente, int ancho, int alto) {
        field_22787 = cliente;
        field_22789 = ancho;
        field_22790 = alto;
        method_37067();
        method_25426();
    }

    protected <T extends class_339> T method_37063(T hijo) {
        hijos.add(hijo);
        return hijo;
    }

    protected void method_37067() {
        hijos.clear();
    }

    protected void method_25426() {
    }

    /** As in Minecraft 1.21.1: the background first, then the widgets (nothing is drawn for them here). */
    public void method_25394(class_332 dibujo, int ratonX, int ratonY, float delta) {
        method_25420(dibujo, ratonX, ratonY, delta);
    }

    public void method_25420(class_332 dibujo, int ratonX, int ratonY, float delta) {
        dibujo.fondo();
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
