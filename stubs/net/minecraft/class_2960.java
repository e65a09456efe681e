package net.minecraft;

/** Stand-in for Minecraft's Identifier (class_2960). */
public record class_2960(String espacio, String ruta) {
    public static class_2960 method_60655(String espacio, String ruta) {
        return new class_2960(espacio, ruta);
    }

    /** {@code namespace:path}, namespace minecraft without a colon; null on characters Minecraft refuses. */
    public static class_2960 method_12829(String id) {
        int dosPuntos = id.indexOf(':');
        // Vanilla gives ":x" namespace minecraft; this keeps it empty.
        String espacio = dosPuntos < 0 ? "minecraft" : id.substring(0, dosPuntos);
        String ruta = id.substring(dosPuntos + 1);
        return espacio.matches("[a-z0-9_.-]*") && ruta.matches("[a-z0-9_./-]*") ? new class_2960(espacio, ruta) : null;
    }

    @Override
    public String toString() {
        return espacio + ":" + ruta;
    }
}
