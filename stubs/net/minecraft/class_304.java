package net.minecraft;

/** Stand-in for Minecraft's KeyBinding (class_304): presses queue up until taken. */
public class class_304 {
    public final String nombre;
    private int pulsaciones;

    public class_304(String nombre, class_3675.class_307 tipo, int codigo, String categoria) {
        this.nombre = nombre;
    }

    public void pulsar() {
        pulsaciones++;
    }

    public boolean method_1436() {
        if (pulsaciones == 0) {
            return false;
        }
        pulsaciones--;
        return true;
    }
}
