package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ServerCommandSource (class_2168): a permission level and what it was told. */
public class class_2168 {
    private final int nivel;
    public final List<class_2561> respuestas = new ArrayList<>();

    public class_2168(int nivel) {
        this.nivel = nivel;
    }

    public boolean method_9259(int pedido) {
        return nivel >= pedido;
    }

    /**
     * The operator broadcast flag is ignored here.
     */
    public void method_9226(Supplier<class_2561> texto, boolean avisarOperadores) {
        respuestas.add(texto.get());
    }

    public void method_9213(class_2561 texto) {
        respuestas.add(texto);
    }
}
