package net.minecraft;

/** Stand-in for Minecraft's Text (class_2561). */
public interface class_2561 {
    class_7417 method_10851();

    /** The text as the player reads it. */
    String cadena();

    static class_5250 method_43469(String clave, Object... argumentos) {
        return new class_5250(new class_2588(clave, argumentos));
    }

    static class_5250 method_43471(String clave) {
        return method_43469(clave);
    }

    static class_5250 method_43473() {
        return literal("");
    }

    static class_5250 literal(String texto) {
        return new class_5250(() -> texto);
    }
}
