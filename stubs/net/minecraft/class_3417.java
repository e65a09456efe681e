package net.minecraft;

/** Stand-in for Minecraft's SoundEvents (class_3417). */
public final class class_3417 {
    public static final class_3414 field_14785 = sonido("block.anvil.place");
    public static final class_3414 field_14559 = sonido("block.anvil.use");
    public static final class_3414 field_14665 = sonido("block.anvil.destroy");

    private class_3417() {
    }

    private static class_3414 sonido(String ruta) {
        return class_7923.field_41172.method_10223(class_2960.method_60655("minecraft", ruta));
    }
}
