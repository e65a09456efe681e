package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget (class_339): its label. */
public abstract class class_339 {
    public class_2561 mensaje;

    protected class_339(class_2561 mensaje) {
        this.mensaje = mensaje;
    }

    public void method_25355(class_2561 mensaje) {
        this.mensaje = mensaje;
    }
}
