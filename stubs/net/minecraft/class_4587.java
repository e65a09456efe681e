package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft's MatrixStack (class_4587): one matrix. */
public class class_4587 {
    public final Matrix4f cima = new Matrix4f();

    public void method_46416(float x, float y, float z) {
        cima.translate(x, y, z);
    }

    public void method_22907(Quaternionf rotacion) {
        cima.rotate(rotacion);
    }
}
