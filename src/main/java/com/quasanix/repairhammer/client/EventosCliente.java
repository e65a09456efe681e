/*
 * Client-side filters driven by ConfiguracionCliente. A game-message listener decides whether
 * keyed overlay messages are shown, and an end-of-tick listener resets two player fields while the
 * hammer is in use if arm swing is off. Both read the configuration on every call, so values saved
 * from the settings screen take effect without registering the listeners again.
 */
package com.quasanix.repairhammer.client;

import com.quasanix.repairhammer.config.ConfiguracionCliente;
import com.quasanix.repairhammer.item.MartilloItem;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class EventosCliente {

    /**
     * The progress key is checked before AVISOS and AVISO_REPARADO, and the three groups share no
     * key, so each key is governed by exactly one toggle.
     */
    private static final String PROGRESO = "mensaje.repairhammer.reparando";

    private static final Set<String> AVISOS = Set.of(
            "mensaje.repairhammer.sin_xp",
            "mensaje.repairhammer.nada_que_reparar",
            "mensaje.repairhammer.no_reparable",
            "mensaje.repairhammer.desactivado",
            "mensaje.repairhammer.limite_xp");

    private static final Set<String> AVISO_REPARADO = Set.of(
            "mensaje.repairhammer.te_reparan",
            "mensaje.repairhammer.te_repararon");

    private EventosCliente() {
    }

    public static void registrar() {
        ClientReceiveMessageEvents.ALLOW_GAME.register(EventosCliente::alRecibirMensaje);
        ClientTickEvents.END_CLIENT_TICK.register(EventosCliente::alTick);
    }

    // Filtra los mensajes de la barra de acción del martillo según la configuración del cliente
    public static boolean alRecibirMensaje(class_2561 mensaje, boolean overlay) {
        // Non-overlay messages always pass. For ALLOW_GAME, returning false drops the message, so
        // each matching branch simply returns its toggle.
        if (!overlay) {
            return true;
        }
        if (mensaje.method_10851() instanceof class_2588 contenido) {
            String clave = contenido.method_11022();
            if (clave.equals(PROGRESO)) {
                return ConfiguracionCliente.mostrarProgreso();
            }
            if (AVISOS.contains(clave)) {
                return ConfiguracionCliente.mostrarAvisos();
            }
            if (AVISO_REPARADO.contains(clave)) {
                return ConfiguracionCliente.mostrarAvisoReparado();
            }
        }
        // Content that is not a class_2588, or a key found in no group, is never filtered.
        return true;
    }

    // Anula el balanceo del brazo mientras se usa el martillo si está desactivado
    public static void alTick(class_310 cliente) {
        if (ConfiguracionCliente.balanceoBrazo()) {
            return;
        }
        class_746 jugador = cliente.field_1724;
        if (jugador != null && jugador.method_6115()
                && jugador.method_6030().method_7909() instanceof MartilloItem) {
            // Reached only when balanceoBrazo is false and the player exists, is in use and holds
            // a MartilloItem. Both fields are set to false and 0 again on every tick while those
            // conditions hold.
            jugador.field_6252 = false;
            jugador.field_6279 = 0;
        }
    }
}
