package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's MutableText (class_5250): content, appended texts and formatting. */
public class class_5250 implements class_2561 {
    private final class_7417 contenido;
    private final List<class_2561> anadidos = new ArrayList<>();
    public class_124 formato;

    public class_5250(class_7417 contenido) {
        this.contenido = contenido;
    }

    @Override
    public class_7417 method_10851() {
        return contenido;
    }

    public class_5250 method_10852(class_2561 texto) {
        anadidos.add(texto);
        return this;
    }

    public class_5250 method_27693(String texto) {
        return method_10852(class_2561.literal(texto));
    }

    /**
     * Keeps only the last formatting given, unlike Minecraft, which merges each one into the
     * text's style.
     */
    public class_5250 method_27692(class_124 formato) {
        this.formato = formato;
        return this;
    }

    @Override
    public String cadena() {
        StringBuilder texto = new StringBuilder(contenido.cadena());
        anadidos.forEach(t -> texto.append(t.cadena()));
        return texto.toString();
    }
}
