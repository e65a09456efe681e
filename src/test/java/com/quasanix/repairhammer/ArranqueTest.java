/*
 * Checks that starting the game once brings up both entry points: each leaves its default config
 * file in the config folder, the hammer is registered as repairhammer:martillo, it appears in the
 * class_7706.field_41060 item group, and the key binding named key.repairhammer.config is
 * registered.
 */
package com.quasanix.repairhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasanix.repairhammer.registry.RegistroObjetos;

import java.io.IOException;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ArranqueTest {

    @Test
    void arrancanLosDosPuntosDeEntradaConSusConfigs() throws IOException {
        // iniciar has no body; calling it forces Juego's static initializer, which makes the
        // temporary folder and starts the loader before any config file is read.
        Juego.iniciar();

        assertEquals(3000, Juego.leer("repairhammer-server.json").getAsJsonObject("martillo")
                .get("durabilidad_martillo").getAsInt());
        assertEquals(5, Juego.leer("repairhammer-client.json").getAsJsonObject("animacion")
                .get("animacion_ticks_por_golpe").getAsInt());
        assertSame(RegistroObjetos.MARTILLO,
                class_7923.field_41178.method_10223(class_2960.method_60655("repairhammer", "martillo")));
        assertTrue(ItemGroupEvents.mostrar(class_7706.field_41060).contains(RegistroObjetos.MARTILLO));
        assertTrue(KeyBindingHelper.TECLAS.stream().anyMatch(t -> t.nombre.equals("key.repairhammer.config")));
    }
}
