package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter (class_9779). */
public class class_9779 {
    public float delta;

    public float method_60637(boolean ignorarCongelado) {
        return delta;
    }
}
