/*
 * Adds a /repairhammer reload command that rereads the hammer configuration through
 * ConfiguracionMartillo.cargar and tells the sender whether it worked, using translatable
 * messages.
 */
package com.quasanix.repairhammer.command;

import com.mojang.brigadier.CommandDispatcher;
import com.quasanix.repairhammer.config.ConfiguracionMartillo;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class ComandoRepairHammer {
    private ComandoRepairHammer() {}

    /**
     * Registra {@code /repairhammer reload} bajo el nivel de permiso configurado.
     */
    public static void registrar(CommandDispatcher<class_2168> dispatcher) {
        // Brigadier evaluates the requires predicate each time it checks a source, so a permission
        // level changed by a reload applies without registering the command again.
        dispatcher.register(class_2170.method_9247("repairhammer")
                .requires(source -> source.method_9259(ConfiguracionMartillo.permisoComando()))
                .then(class_2170.method_9247("reload")
                        .executes(ctx -> recargar(ctx.getSource()))));
    }

    /**
     * Returns 1 on success and 0 on failure; any exception from cargar is caught and reported to
     * the sender.
     */
    private static int recargar(class_2168 source) {
        try {
            ConfiguracionMartillo.cargar();
        } catch (Exception e) {
            source.method_9213(class_2561.method_43471("mensaje.repairhammer.config_error"));
            return 0;
        }

        source.method_9226(() -> class_2561.method_43471("mensaje.repairhammer.config_recargada"), true);
        return 1;
    }
}
