package net.minecraft;

/** Stand-in for Minecraft's HitResult (class_239). */
public abstract class class_239 {
    private final class_243 posicion;
    private final class_240 tipo;

    protected class_239(class_243 posicion, class_240 tipo) {
        this.posicion = posicion;
        this.tipo = tipo;
    }

    public class_240 method_17783() {
        return tipo;
    }

    public class_243 method_17784() {
        return posicion;
    }

    /**
     * No entity type here, unlike Minecraft's three.
     */
    public enum class_240 {
        field_1333, BLOQUE
    }
}
