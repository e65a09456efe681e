package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerWorld (class_3218): its players and the particles spawned. */
public class class_3218 extends class_1937 {
    private final List<class_3222> jugadores = new ArrayList<>();
    public final List<Particulas> particulas = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public record Particulas(class_2394 tipo, class_243 posicion, int cantidad, double dispersion) {
    }

    public List<class_3222> method_18456() {
        return jugadores;
    }

    public int method_14199(class_2394 tipo, double x, double y, double z, int cantidad,
                            double dx, double dy, double dz, double velocidad) {
        particulas.add(new Particulas(tipo, new class_243(x, y, z), cantidad, dx));
        // Returns the count asked for, where Minecraft returns how many players were sent the
        // particles.
        return cantidad;
    }
}
