/*
 * Mod entry point that runs startup in a fixed order. It loads ConfiguracionMartillo, registers
 * items through RegistroObjetos, adds RegistroObjetos.MARTILLO to the class_7706.field_41060 group
 * entries and then registers EventosMartillo. The static id helper builds identifiers under the
 * MODID namespace.
 */
package com.quasanix.repairhammer;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.events.EventosMartillo;
import com.quasanix.repairhammer.registry.RegistroObjetos;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RepairHammer implements ModInitializer {

    public static final String MODID = "repairhammer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        ConfiguracionMartillo.cargar();
        RegistroObjetos.registrar();

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entradas -> entradas.method_45421(RegistroObjetos.MARTILLO));

        EventosMartillo.registrar();

        LOGGER.info("Repair Hammer cargado");
    }

    /**
     * Builds a class_2960 from MODID and ruta, so id("martillo") passes "repairhammer" and
     * "martillo" to method_60655.
     */
    public static class_2960 id(String ruta) {
        return class_2960.method_60655(MODID, ruta);
    }
}
