package net.minecraft;

import java.util.List;
import java.util.UUID;

/** Stand-in for Minecraft's PlayerManager (class_3324). */
public class class_3324 {
    private final List<class_3222> jugadores;

    public class_3324(List<class_3222> jugadores) {
        this.jugadores = jugadores;
    }

    public class_3222 method_14602(UUID id) {
        return jugadores.stream().filter(j -> j.method_5667().equals(id)).findFirst().orElse(null);
    }
}
