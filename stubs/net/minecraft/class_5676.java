package net.minecraft;

/** Stand-in for Minecraft's CyclingButtonWidget (class_5676), on/off only: pressing flips it. */
public class class_5676 extends class_339 {
    public boolean valor;
    private final class_5678 alCambiar;

    private class_5676(class_2561 nombre, boolean valor, class_5678 alCambiar) {
        super(nombre);
        this.valor = valor;
        this.alCambiar = alCambiar;
    }

    public static class_5677 method_32613(boolean inicial) {
        return new class_5677(inicial);
    }

    public void pulsar() {
        valor = !valor;
        alCambiar.cambiar(this, valor);
    }

    public interface class_5678 {
        void cambiar(class_5676 boton, Boolean valor);
    }

    public static class class_5677 {
        private final boolean inicial;

        private class_5677(boolean inicial) {
            this.inicial = inicial;
        }

        /**
         * Position and size are ignored here, while Minecraft's builder uses them to place the
         * button.
         */
        public class_5676 method_32617(int x, int y, int ancho, int alto, class_2561 nombre, class_5678 alCambiar) {
            return new class_5676(nombre, inicial, alCambiar);
        }
    }
}
