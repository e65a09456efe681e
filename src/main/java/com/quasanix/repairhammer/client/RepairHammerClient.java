/*
 * Client entry point that loads ConfiguracionCliente before registering the message and tick
 * listeners and the key binding that read it.
 */
package com.quasanix.repairhammer.client;

import com.quasanix.repairhammer.config.ConfiguracionCliente;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RepairHammerClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ConfiguracionCliente.cargar();
        EventosCliente.registrar();
        ClienteSetup.registrar();
    }
}
