package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext (class_332): records the text drawn and the backgrounds. */
public class class_332 {
    public final List<class_2561> textos = new ArrayList<>();
    public int fondos;

    /** A background covers whatever was drawn before it. */
    void fondo() {
        fondos++;
        textos.clear();
    }

    public void method_27534(class_327 fuente, class_2561 texto, int x, int y, int color) {
        textos.add(texto);
    }
}
