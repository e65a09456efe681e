package net.minecraft;

/** Stand-in for Minecraft's ForgingScreenHandler (class_4861): two input slots and one output. */
public abstract class class_4861 {
    protected final class_1263 field_22480 = new class_1277(2);
    protected final class_1731 field_22479 = new class_1731();

    protected class_4861(class_3917<?> tipo, int id, class_1661 inventario, class_3914 contexto) {
    }

    public abstract void method_24928();

    /** The host puts a stack in an input slot, and the result is worked out again. */
    public void ponerEntrada(int ranura, class_1799 stack) {
        field_22480.method_5447(ranura, stack);
        method_24928();
    }

    public class_1799 resultado() {
        return field_22479.method_5438(0);
    }
}
