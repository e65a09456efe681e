package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's EnchantmentHelper (class_1890); an enchanted book's are its stored ones. */
public final class class_1890 {
    private class_1890() {
    }

    private static class_9331<class_9304> tipo(class_1799 stack) {
        return stack.method_31574(class_1802.field_8598) ? class_9334.ENCANTAMIENTOS_GUARDADOS : class_9334.field_49633;
    }

    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_57825(tipo(stack), class_9304.field_49385);
    }

    public static class_9304 method_57531(class_1799 stack, Consumer<class_9304.class_9305> cambio) {
        class_9304.class_9305 constructor = new class_9304.class_9305(method_57532(stack));
        cambio.accept(constructor);
        class_9304 resultado = constructor.construir();
        stack.method_57379(tipo(stack), resultado);
        return resultado;
    }
}
