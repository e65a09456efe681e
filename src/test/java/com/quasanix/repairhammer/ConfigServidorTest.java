/*
 * Covers the server config: values clamped or replaced by defaults, an unreadable file rewritten
 * with defaults, the permission level the reload command needs and that a reload takes effect, and
 * the error reply when reloading fails. Each test builds its own server, and parar stops it and
 * restores the default config so settings don't carry into later tests.
 */
package com.quasanix.repairhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.registry.RegistroObjetos;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigServidorTest {
    private final MinecraftServer servidor = new MinecraftServer();

    @BeforeAll
    static void arrancar() {
        Juego.iniciar();
    }

    @AfterEach
    void parar() throws IOException {
        servidor.detener();
        Juego.configPorDefecto();
    }

    @Test
    void valoresAcotadosTextoNoNumericoYArchivoIlegible() throws IOException {
        // The first two writes only change the file; the configurar call reloads once and picks up
        // all three values.
        Juego.escribir("martillo", "durabilidad_martillo", 0);
        Juego.escribir("reparacion", "rango_reparacion_jugador", 100);
        Juego.configurar("reparacion", "reparacion_por_tick", "abc");
        // A durability of 0 is read as 1, a range of 100 as 64, and the text abc for a whole
        // number falls back to the default of 15.
        assertEquals(1, ConfiguracionMartillo.durabilidadMartillo());
        assertEquals(64.0, ConfiguracionMartillo.rango());
        assertEquals(15, ConfiguracionMartillo.reparacionPorTick());

        // A file that does not parse is replaced on load by defaults, both in memory and on disk,
        // where 3000 is read back.
        Files.writeString(Juego.config("repairhammer-server.json"), "{ roto");
        ConfiguracionMartillo.cargar();
        assertEquals(3000, ConfiguracionMartillo.durabilidadMartillo());
        assertEquals(3000, Juego.leer("repairhammer-server.json").getAsJsonObject("martillo")
                .get("durabilidad_martillo").getAsInt());
    }

    @Test
    void recargaSoloConElPermisoConfiguradoYElCambioSeAplica() {
        // The int is the source's permission level; level 0 is refused by default, and the
        // dispatcher throws IllegalArgumentException when a requirement fails.
        class_2168 jugador = new class_2168(0);
        class_2168 operador = new class_2168(2);
        assertThrows(IllegalArgumentException.class, () -> servidor.ejecutar(jugador, "repairhammer reload"));

        // Both values are only written to the file; the operator's reload below is what applies
        // them.
        Juego.escribir("comando", "permiso_comando", 0);
        Juego.escribir("reparacion", "reparacion_por_tick", 40);
        assertEquals(1, servidor.ejecutar(operador, "repairhammer reload"));
        assertEquals(List.of("mensaje.repairhammer.config_recargada"),
                operador.respuestas.stream().map(Juego::clave).toList());
        // After the reload the required level is 0, so the level-0 source is now allowed and the
        // command returns 1.
        assertEquals(1, servidor.ejecutar(jugador, "repairhammer reload"));

        class_3222 steve = servidor.conectar("Steve");
        steve.field_7520 = 10;
        class_1799 pico = new class_1799(new class_1792(new class_1792.class_1793().method_7895(1000)));
        pico.method_7974(100);
        steve.ponerEnMano(class_1268.field_5808, new class_1799(RegistroObjetos.MARTILLO));
        steve.ponerEnMano(class_1268.field_5810, pico);
        steve.usar();
        servidor.tick();
        // One tick at 40 a tick takes the pick from 100 damage to 60, showing the reloaded rate is
        // in use.
        assertEquals(60, pico.method_7919());
    }

    @Test
    void unFalloAlRecargarSeComunica() {
        class_2168 operador = new class_2168(4);
        String carpeta = System.getProperty("juego.carpeta");
        // A NUL character makes the config path invalid.
        System.setProperty("juego.carpeta", "\0");
        try {
            // A failed reload returns 0 instead of throwing.
            assertEquals(0, servidor.ejecutar(operador, "repairhammer reload"));
        } finally {
            System.setProperty("juego.carpeta", carpeta);
        }
        assertEquals(List.of("mensaje.repairhammer.config_error"),
                operador.respuestas.stream().map(Juego::clave).toList());
    }
}
