package net.minecraft;

/** Stand-in for Minecraft's TypedActionResult (class_1271). */
public record class_1271<T>(Tipo tipo, T valor) {
    public static <T> class_1271<T> method_22428(T valor) {
        return new class_1271<>(Tipo.CONSUMIR, valor);
    }

    public static <T> class_1271<T> method_22430(T valor) {
        return new class_1271<>(Tipo.PASAR, valor);
    }

    public static <T> class_1271<T> method_22431(T valor) {
        return new class_1271<>(Tipo.FALLAR, valor);
    }

    public enum Tipo {
        PASAR, CONSUMIR, FALLAR
    }
}
