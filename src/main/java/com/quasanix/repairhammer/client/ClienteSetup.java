/*
 * Client-only setup that registers a configuration key binding through the Fabric helper. At the
 * end of each client tick, it opens PantallaConfigCliente with a null parent when the key reports
 * a press and field_1755 is null.
 */
package com.quasanix.repairhammer.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class ClienteSetup {

    private static class_304 teclaConfig;

    private ClienteSetup() {
    }

    public static void registrar() {
        // Tecla sin asignar por defecto (-1)
        teclaConfig = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.repairhammer.config",
                class_3675.class_307.field_1668,
                -1,
                "key.categories.repairhammer"));

        ClientTickEvents.END_CLIENT_TICK.register(cliente -> {
            // The loop runs until method_1436 returns false, so all pending reports are consumed
            // within one tick. If field_1755 is already set, they are consumed without opening
            // another screen.
            while (teclaConfig.method_1436()) {
                if (cliente.field_1755 == null) {
                    cliente.method_1507(new PantallaConfigCliente(null));
                }
            }
        });
    }
}
