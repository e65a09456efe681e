package net.minecraft;

/** Stand-in for Minecraft's Vec3d (class_243). */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 otro) {
        return method_1031(otro.field_1352, otro.field_1351, otro.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public double method_1025(class_243 otro) {
        double x = field_1352 - otro.field_1352;
        double y = field_1351 - otro.field_1351;
        double z = field_1350 - otro.field_1350;
        return x * x + y * y + z * z;
    }
}
