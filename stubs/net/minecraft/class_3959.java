package net.minecraft;

/** Stand-in for Minecraft's RaycastContext (class_3959): the segment to trace. */
public class class_3959 {
    final class_243 inicio;
    final class_243 fin;

    /**
     * Shape, fluid and entity are ignored.
     */
    public class_3959(class_243 inicio, class_243 fin, class_3960 forma, class_242 fluidos, class_1297 entidad) {
        this.inicio = inicio;
        this.fin = fin;
    }

    public enum class_3960 {
        field_17558
    }

    public enum class_242 {
        field_1348
    }
}
