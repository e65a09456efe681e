package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Item (class_1792), with vanilla's defaults for what the hammer overrides. */
public class class_1792 implements class_1935 {
    final class_1793 ajustes;

    public class_1792(class_1793 ajustes) {
        this.ajustes = ajustes;
    }

    public class_1271<class_1799> method_7836(class_1937 mundo, class_1657 jugador, class_1268 mano) {
        return class_1271.method_22430(jugador.method_5998(mano));
    }

    public void method_7852(class_1937 mundo, class_1309 entidad, class_1799 stack, int restantes) {
    }

    public void method_7888(class_1799 stack, class_1937 mundo, class_1297 entidad, int ranura, boolean seleccionado) {
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public int method_7881(class_1799 stack, class_1309 entidad) {
        return 0;
    }

    public boolean method_7878(class_1799 stack, class_1799 material) {
        return false;
    }

    public int method_7837() {
        return 0;
    }

    public void method_7851(class_1799 stack, class_9635 contexto, List<class_2561> lineas, class_1836 tipo) {
    }

    public static class class_1793 {
        int danoMaximo;
        class_1814 rareza;
        boolean ignifugo;

        /**
         * Minecraft's maxDamage also sets a max stack size of 1 and a damage of 0; this stub only
         * records the number, which class_1799 turns into a max-damage component.
         */
        public class_1793 method_7895(int danoMaximo) {
            this.danoMaximo = danoMaximo;
            return this;
        }

        public class_1793 method_7894(class_1814 rareza) {
            this.rareza = rareza;
            return this;
        }

        public class_1793 method_24359() {
            ignifugo = true;
            return this;
        }
    }

    public interface class_9635 {
    }
}
