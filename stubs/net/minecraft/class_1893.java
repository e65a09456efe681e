package net.minecraft;

/** Stand-in for Minecraft's Enchantments (class_1893). */
public final class class_1893 {
    public static final class_5321<class_1887> field_9119 =
            new class_5321<>(class_2960.method_60655("minecraft", "unbreaking"));
    public static final class_5321<class_1887> field_9101 =
            new class_5321<>(class_2960.method_60655("minecraft", "mending"));

    private class_1893() {
    }
}
