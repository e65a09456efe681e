package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802). */
public final class class_1802 {
    public static final class_1792 field_8598 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_22020 = new class_1792(new class_1792.class_1793());

    private class_1802() {
    }
}
