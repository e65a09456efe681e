package net.minecraft;

/** Stand-in for Minecraft's PlayerInventory (class_1661). */
public class class_1661 {
    public final class_2371<class_1799> principal = new class_2371<>(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = new class_2371<>(4, class_1799.field_8037);
    public final class_2371<class_1799> manoSecundaria = new class_2371<>(1, class_1799.field_8037);
    public int field_7545;
}
