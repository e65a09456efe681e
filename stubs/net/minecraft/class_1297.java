package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's Entity (class_1297), sized as a player. */
public abstract class class_1297 {
    protected final class_1937 mundo;
    private final String nombre;
    private final UUID uuid;
    private final class_5819 azar = new class_5819();
    public double x;
    public double y;
    public double z;
    /** Yaw and pitch, in degrees. */
    public float giro;
    public float inclinacion;
    public boolean vivo = true;
    public boolean espectador;
    public boolean agachado;
    public int field_6012;

    protected class_1297(class_1937 mundo, String nombre) {
        this.mundo = mundo;
        this.nombre = nombre;
        // The UUID comes from the name alone, so equal names give equal UUIDs. In Minecraft, an
        // entity's UUID is random and a player's comes from its profile.
        uuid = UUID.nameUUIDFromBytes(nombre.getBytes(StandardCharsets.UTF_8));
    }

    public class_1937 method_37908() {
        return mundo;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /**
     * The delta is ignored, so this uses the current yaw and pitch, while Minecraft interpolates
     * them between ticks by this delta.
     */
    public class_243 method_5828(float delta) {
        double g = Math.toRadians(giro);
        double i = Math.toRadians(inclinacion);
        return new class_243(-Math.sin(g) * Math.cos(i), -Math.sin(i), Math.cos(g) * Math.cos(i));
    }

    public class_243 method_33571() {
        return method_19538().method_1031(0, agachado ? 1.27 : 1.62, 0);
    }

    public float method_17682() {
        return agachado ? 1.5F : 1.8F;
    }

    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3);
    }

    public double method_5858(class_1297 otra) {
        return method_19538().method_1025(otra.method_19538());
    }

    public boolean method_5805() {
        return vivo;
    }

    public boolean method_7325() {
        return espectador;
    }

    public boolean method_5715() {
        return agachado;
    }

    public class_5819 method_59922() {
        return azar;
    }

    public class_2561 method_5476() {
        return class_2561.literal(nombre);
    }

    public UUID method_5667() {
        return uuid;
    }
}
