/*
 * Exercises the client side of the game started by Juego: clamping of the client config, the key
 * that opens the settings screen, that screen's widgets, save and reset, filtering of the mod's
 * action-bar messages, and the arm swing and hand offset while the hammer is in use. Every test
 * shares the single class_310 from method_1551 and one client config file, so porDefecto clears
 * the player and the open screen, deletes the file and reloads it after each test, and the next
 * test starts from defaults.
 */
package com.quasanix.repairhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.quasanix.repairhammer.client.PantallaConfigCliente;
import com.quasanix.repairhammer.config.ConfiguracionCliente;
import com.quasanix.repairhammer.registry.RegistroObjetos;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5676;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClienteTest {
    private final class_310 cliente = class_310.method_1551();

    @BeforeAll
    static void arrancar() {
        Juego.iniciar();
    }

    @AfterEach
    void porDefecto() throws IOException {
        cliente.field_1724 = null;
        cliente.method_1507(null);
        Files.deleteIfExists(Juego.config("repairhammer-client.json"));
        ConfiguracionCliente.cargar();
    }

    /**
     * Gives the client a player named Alex holding the hammer in class_1268.field_5808 and marks
     * that hand in use with method_6019, the state the swing and animation tests depend on.
     */
    private class_746 jugadorConMartilloEnUso() {
        class_746 jugador = new class_746("Alex");
        jugador.ponerEnMano(class_1268.field_5808, new class_1799(RegistroObjetos.MARTILLO));
        jugador.method_6019(class_1268.field_5808);
        cliente.field_1724 = jugador;
        return jugador;
    }

    @Test
    void valoresFueraDeRangoSeLeenAcotados() throws IOException {
        // Both values are out of range on purpose: 100 ticks is read back as 40 and an intensity
        // of -1 as 0, which shows the upper bound of ticks and the lower bound of intensity.
        Files.writeString(Juego.config("repairhammer-client.json"),
                "{\"animacion\": {\"animacion_ticks_por_golpe\": 100, \"animacion_intensidad\": -1}}");
        ConfiguracionCliente.cargar();
        assertEquals(40, ConfiguracionCliente.ticksPorGolpe());
        assertEquals(0.0F, ConfiguracionCliente.intensidad());
    }

    @Test
    void laTeclaAbreLaPantallaSoloSinOtraAbierta() {
        class_304 tecla = KeyBindingHelper.TECLAS.stream()
                .filter(t -> t.nombre.equals("key.repairhammer.config")).findFirst().orElseThrow();
        class_437 otra = new class_437(class_2561.literal("otra")) {
        };
        // With another screen open, the press and tick leave that screen in place.
        cliente.method_1507(otra);
        tecla.pulsar();
        cliente.tick();
        assertSame(otra, cliente.field_1755);
        cliente.method_1507(null);
        // A tick with no screen open still opens nothing, so the earlier press was dropped rather
        // than kept for later.
        cliente.tick();
        assertNull(cliente.field_1755);

        tecla.pulsar();
        cliente.tick();
        // A fresh press with nothing open makes the next tick open the settings screen.
        assertInstanceOf(PantallaConfigCliente.class, cliente.field_1755);
    }

    @Test
    void laPantallaCambiaRestableceGuardaYAplica() throws IOException {
        JsonObject archivo = Juego.leer("repairhammer-client.json");
        // Adds a key the screen does not manage, so the save step below can show that unknown keys
        // in the file are kept.
        archivo.addProperty("ajeno", 7);
        Files.writeString(Juego.config("repairhammer-client.json"), archivo.toString());
        cliente.method_1507(new PantallaConfigCliente(null));
        class_332 dibujo = new class_332();
        // Rendering draws one background and then the title as its first text.
        cliente.field_1755.method_25394(dibujo, 0, 0, 0F);
        assertEquals(1, dibujo.fondos);
        assertEquals("Repair Hammer settings", dibujo.textos.get(0).cadena());

        ((class_5676) cliente.field_1755.hijos.get(0)).pulsar();
        ((class_357) cliente.field_1755.hijos.get(1)).mover(0.5);
        ((class_357) cliente.field_1755.hijos.get(2)).mover(0.36);
        // Slider positions are fractions of the range; moving the tick slider to 0.5 shows 21 and
        // to 0.36 on the intensity slider shows 1.1.
        assertEquals("Ticks per strike: 21", cliente.field_1755.hijos.get(1).mensaje.cadena());
        assertEquals("Strike intensity: 1.1", cliente.field_1755.hijos.get(2).mensaje.cadena());
        ((class_4185) cliente.field_1755.hijos.get(7)).pulsar();
        // Child 7 restores defaults: the toggle at child 0 goes back to true and ticks back to 5,
        // the value the default file holds.
        assertTrue(((class_5676) cliente.field_1755.hijos.get(0)).valor);
        assertEquals("Ticks per strike: 5", cliente.field_1755.hijos.get(1).mensaje.cadena());

        ((class_5676) cliente.field_1755.hijos.get(3)).pulsar();
        ((class_357) cliente.field_1755.hijos.get(1)).mover(1.0);
        ((class_4185) cliente.field_1755.hijos.get(8)).pulsar();
        // Child 8 saves and closes the screen; the getters already return the new values without a
        // separate cargar call.
        assertNull(cliente.field_1755);
        assertFalse(ConfiguracionCliente.balanceoBrazo());
        // The tick slider at its far end gives 40, the same upper bound the clamp test shows.
        assertEquals(40, ConfiguracionCliente.ticksPorGolpe());
        JsonObject guardado = Juego.leer("repairhammer-client.json");
        // The value 7 under ajeno survived the save, and balanceo_brazo was written as false.
        assertEquals(7, guardado.get("ajeno").getAsInt());
        assertFalse(guardado.getAsJsonObject("animacion").get("balanceo_brazo").getAsBoolean());
    }

    @Test
    void filtraLosAvisosDelModEnLaBarraDeAccion() {
        // The three keys are messages the mod sends: a progress text with two arguments, a warning
        // with none and a notice with a player name.
        class_2561 progreso = class_2561.method_43469("mensaje.repairhammer.reparando", "", 50);
        class_2561 aviso = class_2561.method_43471("mensaje.repairhammer.sin_xp");
        class_2561 reparado = class_2561.method_43469("mensaje.repairhammer.te_reparan", "Steve");
        // With the default config recibir returns true for progress in the action bar, meaning it
        // is shown.
        assertTrue(cliente.recibir(progreso, true));

        ConfiguracionCliente.guardar(true, 5, 1.0, true, false, false, false);
        // With the last three flags of guardar false, all three mod messages sent to the action
        // bar are dropped.
        assertFalse(cliente.recibir(progreso, true));
        assertFalse(cliente.recibir(aviso, true));
        assertFalse(cliente.recibir(reparado, true));
        // Only action-bar copies are filtered: the same progress text outside the action bar
        // passes, as do a literal text and a translation key that is not the mod's.
        assertTrue(cliente.recibir(progreso, false));
        assertTrue(cliente.recibir(class_2561.literal("hola"), true));
        assertTrue(cliente.recibir(class_2561.method_43471("chat.type.text"), true));
    }

    @Test
    void sinBalanceoElBrazoQuedaQuietoMientrasSeUsaElMartillo() {
        class_746 jugador = jugadorConMartilloEnUso();
        // With the default config a swing started with method_23667 is still set after a tick,
        // even with the hammer in use.
        jugador.method_23667(class_1268.field_5808, true);
        cliente.tick();
        assertTrue(jugador.field_6252);

        // With the fourth flag false, the next tick clears the swing flag field_6252 and resets
        // field_6279 from 3 to 0 while the hammer is used.
        ConfiguracionCliente.guardar(true, 5, 1.0, false, true, true, true);
        jugador.field_6279 = 3;
        cliente.tick();
        assertFalse(jugador.field_6252);
        assertEquals(0, jugador.field_6279);
    }

    @Test
    void laAnimacionDelGolpeSustituyeElDesplazamientoDeLaMano() {
        class_759 mano = new class_759();
        class_4587 pila = new class_4587();
        // No player is set here, so the hand only gets its plain offset of 0.56, -0.82, -0.72 on
        // the class_1306.field_6183 side.
        mano.method_3224(pila, class_1306.field_6183, 0.5F);
        assertTrue(new Matrix4f().translate(0.56F, -0.82F, -0.72F).equals(pila.cima, 1e-5F));

        // Age 12 plus half a tick at 5 ticks a strike: the strike's peak.
        jugadorConMartilloEnUso().field_6012 = 12;
        // The partial tick is read from the client's method_60646, not from the argument given to
        // method_3224.
        cliente.method_60646().delta = 0.5F;
        pila = new class_4587();
        mano.method_3224(pila, class_1306.IZQUIERDO, 0.5F);
        // On the IZQUIERDO side x flips sign, and the strike replaces the plain offset with a
        // lower, deeper one of -0.9 and -0.84 plus a -30 degree turn about X; the 1e-5 tolerance
        // absorbs float rounding.
        Matrix4f golpe = new Matrix4f().translate(-0.56F, -0.9F, -0.84F).rotateX((float) Math.toRadians(-30));
        assertTrue(golpe.equals(pila.cima, 1e-5F));
    }
}
