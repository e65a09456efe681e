package com.quasanix.repairhammer.events;

import com.quasanix.repairhammer.command.ComandoRepairHammer;
import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.item.MartilloItem;
import com.quasanix.repairhammer.repair.GestorReparacion;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Cableado de los eventos que usa el mod: registro de comandos, limpieza de
 * sesiones de reparación y el bloqueo del uso de un objeto reparable mientras
 * la otra mano sostiene el martillo.
 */
public final class EventosMartillo {

    private EventosMartillo() {
    }

    /**
     * Must run during mod initialization, before the server starts, so that the command,
     * disconnect, stop and item-use callbacks are all in place for the first session.
     */
    public static void registrar() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                ComandoRepairHammer.registrar(dispatcher));

        // Al desconectarse un jugador se olvidan su sesión y su resto de XP.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                GestorReparacion.olvidar(handler.field_14140.method_5667()));

        // Session state lives in static maps that outlive a single server, so stopping one clears
        // every session and XP remainder before another server starts in the same process.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> GestorReparacion.limpiar());

        // Con el martillo en la otra mano, un objeto reparable no se usa:
        // se queda a la espera de ser reparado.
        UseItemCallback.EVENT.register(EventosMartillo::alUsarObjeto);
    }

    public static class_1271<class_1799> alUsarObjeto(class_1657 jugador, class_1937 mundo, class_1268 mano) {
        class_1799 stack = jugador.method_5998(mano);

        // Blocking the use only matters when repairing the held item is enabled; otherwise the
        // item is used normally.
        if (!ConfiguracionMartillo.repararPropio()) {
            return class_1271.method_22430(stack);
        }

        class_1268 otraMano = GestorReparacion.opuesta(mano);
        if (!(jugador.method_5998(otraMano).method_7909() instanceof MartilloItem)) {
            return class_1271.method_22430(stack);
        }

        if (GestorReparacion.esReparable(stack)) {
            // Consuming the use here stops the item's own action, such as drawing a bow, while the
            // other hand holds the hammer.
            return class_1271.method_22431(stack);
        }

        return class_1271.method_22430(stack);
    }
}
