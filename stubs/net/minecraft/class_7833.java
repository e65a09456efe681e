package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's RotationAxis (class_7833). */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = grados -> new Quaternionf().rotationX((float) Math.toRadians(grados));

    Quaternionf rotationDegrees(float grados);
}
