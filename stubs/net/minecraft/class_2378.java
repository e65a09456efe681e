package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry (class_2378): entries by identifier, each registered once. */
public class class_2378<T> {
    private final Map<class_2960, T> entradas = new HashMap<>();

    public T method_10223(class_2960 id) {
        return entradas.get(id);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registro, class_2960 id, T valor) {
        if (registro.entradas.putIfAbsent(id, valor) != null) {
            throw new IllegalStateException("Ya registrado: " + id);
        }
        return valor;
    }
}
