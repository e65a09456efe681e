package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes (class_9334). */
public final class class_9334 {
    /**
     * Bare markers here, without codecs.
     */
    public static final class_9331<Integer> field_50072 = new class_9331<>();
    public static final class_9331<Integer> DANO = new class_9331<>();
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_9304> ENCANTAMIENTOS_GUARDADOS = new class_9331<>();

    private class_9334() {
    }
}
