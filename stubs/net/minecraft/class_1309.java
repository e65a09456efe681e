package net.minecraft;

/** Stand-in for Minecraft's LivingEntity (class_1309): hands, the item in use and the arm swing. */
public abstract class class_1309 extends class_1297 {
    public boolean field_6252;
    public int field_6279;
    private class_1268 manoActiva;
    private class_1799 enUso = class_1799.field_8037;
    private int usoRestante;

    protected class_1309(class_1937 mundo, String nombre) {
        super(mundo, nombre);
    }

    public abstract class_1799 method_5998(class_1268 mano);

    public static class_1304 method_56079(class_1268 mano) {
        return mano == class_1268.field_5808 ? class_1304.MANO_PRINCIPAL : class_1304.MANO_SECUNDARIA;
    }

    public void method_6019(class_1268 mano) {
        class_1799 stack = method_5998(mano);
        if (!stack.method_7960() && !method_6115()) {
            manoActiva = mano;
            enUso = stack;
            usoRestante = stack.method_7909().method_7881(stack, this);
        }
    }

    public void method_6021() {
        enUso = class_1799.field_8037;
    }

    public class_1799 method_6030() {
        return enUso;
    }

    public boolean method_6115() {
        return !enUso.method_7960();
    }

    /**
     * The hand and enviar are ignored here; Minecraft records the swinging hand and may send a
     * packet.
     */
    public void method_23667(class_1268 mano, boolean enviar) {
        field_6252 = true;
        field_6279 = 0;
    }

    /** One tick of the item in use: it stops when its ticks run out or the hand holds another item. */
    protected void tickUso() {
        if (!method_6115()) {
            return;
        }
        class_1799 stack = method_5998(manoActiva);
        if (stack.method_7960() || stack.method_7909() != enUso.method_7909()) {
            method_6021();
            return;
        }
        enUso = stack;
        stack.method_7909().method_7852(mundo, this, stack, usoRestante);
        if (--usoRestante <= 0) {
            method_6021();
        }
    }
}
