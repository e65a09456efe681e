package com.quasanix.repairhammer.repair;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Sesión de reparación del objeto que el propio jugador lleva en la mano
 * opuesta al martillo.
 */
public class ReparacionObjeto extends SesionReparacion {

    private final class_1268 mano;
    /** Slot de la hotbar seleccionado al empezar; solo se comprueba con la mano principal. */
    private final int slot;
    private final class_1792 item;

    private ReparacionObjeto(class_1268 mano, int slot, class_1792 item) {
        this.mano = mano;
        this.slot = slot;
        this.item = item;
    }

    /**
     * Crea la sesión si la mano opuesta lleva algo reparable; si no,
     * {@code null}.
     */
    public static ReparacionObjeto crear(class_3222 jugador, class_1268 manoMartillo) {
        class_1268 mano = GestorReparacion.opuesta(manoMartillo);
        class_1799 stack = jugador.method_5998(mano);
        if (!GestorReparacion.esReparable(stack)) {
            return null;
        }
        // Stores the slot and the item type so the session can notice when the player switches to
        // something else.
        return new ReparacionObjeto(mano, jugador.method_31548().field_7545, stack.method_7909());
    }

    @Override
    protected boolean sigueSiendoValida(class_3222 j) {
        // Changing the hotbar slot ends a main-hand session even if the new slot holds the same
        // kind of item.
        if (mano == class_1268.field_5808 && j.method_31548().field_7545 != slot) {
            return false;
        }
        class_1799 stack = j.method_5998(mano);
        // Only the item type is compared, so swapping in another damaged stack of the same type
        // keeps the session valid.
        return stack.method_7909() == item && GestorReparacion.esReparable(stack);
    }

    @Override
    protected int durabilidadPendiente(class_3222 j) {
        class_1799 stack = j.method_5998(mano);
        return stack.method_7960() ? 0 : stack.method_7919();
    }

    @Override
    protected int aplicarReparacion(class_3222 j, int cantidad) {
        class_1799 stack = j.method_5998(mano);
        // Repair is limited to the current damage, so the stack never ends up with negative
        // damage.
        int reparar = Math.min(cantidad, stack.method_7919());
        stack.method_7974(stack.method_7919() - reparar);
        return reparar;
    }

}
