/*
 * Defines the hammer item, which repairs while its use is held. On the server, starting a use asks
 * GestorReparacion to open a session. Each following use tick advances that session, and the use
 * is ended as soon as a tick reports it is finished. While the item sits in a server-side
 * inventory, its maximum durability is kept equal to the configured value and every enchantment
 * except Unbreaking is stripped. The static Unbreaking and Mending checks are shared with the
 * anvil restrictions.
 */
package com.quasanix.repairhammer.item;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.repair.GestorReparacion;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class MartilloItem extends class_1792 {

    public MartilloItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Ajusta la durabilidad máxima del martillo al valor de la configuración.
     */
    private static void sincronizarDurabilidad(class_1799 stack) {
        // The read uses max as its default, so a stack without the component compares equal and is
        // left untouched. Writing only when the value differs avoids rewriting the stack on every
        // inventory pass.
        int max = ConfiguracionMartillo.durabilidadMartillo();
        if (stack.method_57825(class_9334.field_50072, max) != max) {
            stack.method_57379(class_9334.field_50072, max);
        }
    }

    // --- Animación y uso (clic derecho sostenido = reparar) ---

    @SuppressWarnings("deprecation")
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Only the server player type starts repairs. The client, and any other user, falls
        // through to the same result returned when starting fails.
        if (!level.field_9236 && player instanceof class_3222 sp) {
            // Any earlier session is stopped inside iniciar first, so its leftover XP cost carries
            // into the new session.
            String fallo = GestorReparacion.iniciar(sp, hand);
            if (fallo != null) {
                GestorReparacion.aviso(sp, fallo);
                return class_1271.method_22430(stack);
            }
            // The use is only begun after a session is stored. Without it, the per-tick method
            // never runs and nothing gets repaired.
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remaining) {
        if (level.field_9236 || !(entity instanceof class_3222 sp)) {
            return;
        }
        // A missing session also counts as false here, so a session cleared by disconnect or
        // server stop ends the held use on the next tick.
        if (!GestorReparacion.tick(sp)) {
            // Se acaba la reparación.
            GestorReparacion.detener(sp.method_5667());
            sp.method_6021();
        }
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 repairItem) {
        return repairItem.method_31574(class_1802.field_22020);
    }

    @Override
    public int method_7837() {
        return 15;
    }

    // --- Reglas de encantamientos del martillo ---

    /**
     * Sincroniza la durabilidad y quita al martillo todo encantamiento que no
     * sea Óptima Durabilidad.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        // Solo en el servidor; el cliente recibe los componentes sincronizados.
        if (level.field_9236) {
            return;
        }
        sincronizarDurabilidad(stack);

        // Stacks reporting no enchantments skip the component read entirely.
        if (!stack.method_7942()) {
            return;
        }
        // A missing enchantment component reads as the empty set, so hayExtras is false.
        class_9304 actuales = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        // The stack is rewritten only when some enchantment other than Unbreaking is present. A
        // hammer carrying just Unbreaking therefore keeps it untouched.
        boolean hayExtras = actuales.method_57534().stream().anyMatch(e -> !e.method_40225(class_1893.field_9119));
        if (hayExtras) {
            class_1890.method_57531(stack,
                    builder -> builder.method_57548(e -> !e.method_40225(class_1893.field_9119)));
        }
    }

    private static boolean tiene(class_1799 stack, class_5321<class_1887> clave) {
        // Empty stacks are rejected before the enchantment lookup, so callers may pass any slot's
        // contents.
        if (stack.method_7960()) {
            return false;
        }
        return class_1890.method_57532(stack).method_57534().stream().anyMatch(e -> e.method_40225(clave));
    }

    public static boolean tieneUnbreaking(class_1799 stack) {
        return tiene(stack, class_1893.field_9119);
    }

    /**
     * Used by the anvil restriction to refuse Mending books for the hammer.
     */
    public static boolean tieneMending(class_1799 stack) {
        return tiene(stack, class_1893.field_9101);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.repairhammer.martillo.linea1")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.repairhammer.martillo.linea2")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.repairhammer.martillo.linea3")
                .method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43471("tooltip.repairhammer.martillo.linea4")
                .method_27692(class_124.field_1063));
    }
}
