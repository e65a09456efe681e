package net.minecraft;

/** Stand-in for Minecraft's ButtonWidget (class_4185): pressing runs its action. */
public class class_4185 extends class_339 {
    private final class_4241 accion;

    private class_4185(class_2561 mensaje, class_4241 accion) {
        super(mensaje);
        this.accion = accion;
    }

    public static class_7840 method_46430(class_2561 mensaje, class_4241 accion) {
        return new class_7840(mensaje, accion);
    }

    public void pulsar() {
        accion.alPulsar(this);
    }

    public interface class_4241 {
        void alPulsar(class_4185 boton);
    }

    public static class class_7840 {
        private final class_2561 mensaje;
        private final class_4241 accion;

        private class_7840(class_2561 mensaje, class_4241 accion) {
            this.mensaje = mensaje;
            this.accion = accion;
        }

        public class_7840 method_46434(int x, int y, int ancho, int alto) {
            // Position and size are dropped; buttons here have none.
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(mensaje, accion);
        }
    }
}
