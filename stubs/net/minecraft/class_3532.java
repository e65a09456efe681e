package net.minecraft;

/** Stand-in for Minecraft's MathHelper (class_3532). */
public final class class_3532 {
    private class_3532() {
    }

    public static int method_15340(int valor, int min, int max) {
        return Math.min(Math.max(valor, min), max);
    }

    public static double method_15350(double valor, double min, double max) {
        return valor < min ? min : Math.min(valor, max);
    }

    public static float method_15374(float valor) {
        // Exact sine; Minecraft's reads a lookup table, so results differ slightly.
        return (float) Math.sin(valor);
    }
}
