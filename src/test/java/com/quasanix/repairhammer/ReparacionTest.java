package com.quasanix.repairhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasanix.repairhammer.experience.GestorExperiencia;
import com.quasanix.repairhammer.registry.RegistroObjetos;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives whole repair sessions on a server: the player holds the hammer, use is held while the
 * server ticks, and the tests check damage, XP paid, sounds, particles and action-bar messages.
 * Cases cover the item in the other hand, an aimed or nearest player's armour, the user's own
 * armour while sneaking, creative mode, hammer wear and breaking, the XP limit and its cooldown,
 * refusals with their warnings, and the XP fraction kept between sessions. Each test gets a fresh
 * server with Steve at level 10; parar stops it and restores the default config.
 */
class ReparacionTest {
    /**
     * A plain item with 1000 durability and armour of class_1738 with 240, damaged by the helpers
     * below.
     */
    private static final class_1792 PICO = new class_1792(new class_1792.class_1793().method_7895(1000));
    private static final class_1792 PETO = new class_1738(new class_1792.class_1793().method_7895(240));

    /**
     * Not final, because one test stops this server and replaces it to show state that does not
     * survive a restart.
     */
    private MinecraftServer servidor = new MinecraftServer();
    private final class_3222 jugador = servidor.conectar("Steve");

    @BeforeAll
    static void arrancar() {
        Juego.iniciar();
    }

    @BeforeEach
    void darXp() {
        // Level 10 holds 160 points, the base the XP asserts subtract from.
        jugador.field_7520 = 10;
    }

    @AfterEach
    void parar() throws IOException {
        servidor.detener();
        Juego.configPorDefecto();
    }

    private static class_1799 danado(class_1792 item, int dano) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(dano);
        return stack;
    }

    private static class_1799 petoDanado(class_3222 j) {
        class_1799 peto = danado(PETO, 60);
        // Puts 60 damage on the armour in slot 2 of field_7548, the slot the armour tests read
        // back.
        j.method_31548().field_7548.set(2, peto);
        return peto;
    }

    private class_1799 conMartillo(class_3222 j, class_1799 otraMano) {
        class_1799 martillo = new class_1799(RegistroObjetos.MARTILLO);
        // The hammer goes in field_5808 and the other item in field_5810, replacing whatever the
        // player held.
        j.ponerEnMano(class_1268.field_5808, martillo);
        j.ponerEnMano(class_1268.field_5810, otraMano);
        return martillo;
    }

    /** Holds use until the repair ends and gives the player's XP. */
    private int usarHastaAcabar(class_3222 j) {
        j.usar();
        return acabar(j);
    }

    private int acabar(class_3222 j) {
        // The 500-tick cap makes a repair that never ends fail its asserts instead of hanging the
        // test.
        for (int i = 0; i < 500 && j.method_6115(); i++) {
            servidor.tick();
        }
        j.soltar();
        return GestorExperiencia.total(j);
    }

    private List<String> sonidos() {
        return servidor.mundo.sonidos.stream().map(s -> s.sonido().id().ruta()).toList();
    }

    @Test
    void reparaElObjetoDeLaOtraManoCobrandoXp() {
        class_1799 pico = danado(PICO, 300);
        conMartillo(jugador, pico);

        jugador.usar();
        servidor.tick();
        // One tick repairs the default 15 points, 300 to 285.
        assertEquals(285, pico.method_7919());

        // 300 points at 0.15: 45 XP, fractions carried from tick to tick.
        assertEquals(160 - 45, acabar(jugador));
        // 300 points at 15 a tick take 20 ticks; the session ends with the pick at 0 damage.
        assertEquals(0, pico.method_7919());
        // Over those 20 ticks four strike sounds play, then block.anvil.use once when the repair
        // is done.
        assertEquals(List.of("block.anvil.place", "block.anvil.place", "block.anvil.place", "block.anvil.place",
                "block.anvil.use"), sonidos());
        // The last particle event, at the end of the repair, has 12 particles.
        assertEquals(12, servidor.mundo.particulas.get(servidor.mundo.particulas.size() - 1).cantidad());
        List<class_1657.Mensaje> mensajes = jugador.mensajes;
        // The last message is the progress bar at full, and no warning was sent along the way.
        assertEquals("Repairing ██████████ 100%", mensajes.get(mensajes.size() - 1).texto().cadena());
        assertTrue(Juego.avisos(jugador).stream().allMatch("mensaje.repairhammer.reparando"::equals));
    }

    @Test
    void unSonidoNoValidoCaeAlDeSerieYUnaParticulaConParametrosNoSale() {
        // Mal:Id is not a valid id, so the strike sound falls back to the default; dust needs
        // parameters the text does not give.
        Juego.configurar("sonido", "sonido_golpe", "Mal:Id");
        Juego.configurar("particulas", "particula_golpe", "minecraft:dust");
        conMartillo(jugador, danado(PICO, 100));

        usarHastaAcabar(jugador);
        assertEquals("block.anvil.place", sonidos().get(0));
        // Only one particle event is recorded for the whole session.
        assertEquals(1, servidor.mundo.particulas.size());
    }

    @Test
    void laXpDisponibleLimitaLoReparadoYSeCobraEntreNiveles() {
        // Level 20 holds 550 points; 100 points repaired cost 15 and drop a level.
        jugador.field_7520 = 20;
        conMartillo(jugador, danado(PICO, 100));
        // 550 minus the 15 XP paid gives 535 points, which is below level 20.
        assertEquals(535, usarHastaAcabar(jugador));
        assertEquals(19, jugador.field_7520);

        // One point pays for at most 13 points of repair, then the XP runs out.
        jugador.field_7520 = 0;
        // Level 0 with progress 1/7 leaves the player a single XP point.
        jugador.field_7510 = 1 / 7F;
        class_1799 pico = danado(PICO, 100);
        conMartillo(jugador, pico);
        assertEquals(0, usarHastaAcabar(jugador));
        // 100 damage down to 87 is 13 points repaired before the point ran out and sin_xp was the
        // last warning.
        assertEquals(87, pico.method_7919());
        assertEquals("mensaje.repairhammer.sin_xp", Juego.avisos(jugador).get(Juego.avisos(jugador).size() - 1));
    }

    @Test
    void enCreativoNoCobraNiDesgasta() {
        // Wear of one hammer point per point repaired, so any wear in creative mode would show.
        Juego.configurar("martillo", "reparacion_por_dano_martillo", 1);
        // Sets the abilities flag this test treats as creative mode.
        jugador.method_31549().field_7477 = true;
        class_1799 pico = danado(PICO, 100);
        class_1799 martillo = conMartillo(jugador, pico);

        // XP stays at the full 160 and the hammer has no damage after a 100-point repair.
        assertEquals(160, usarHastaAcabar(jugador));
        assertEquals(0, pico.method_7919());
        assertEquals(0, martillo.method_7919());
    }

    @Test
    void elMartilloSeDesgastaUnoCada150YAlRomperseAcaba() {
        // At 150 a tick each tick wears the hammer by one; starting at 2998 of 3000 it reaches
        // 2999 after the first tick and breaks on the second, so only 300 of the 600 damage is
        // repaired.
        Juego.configurar("reparacion", "reparacion_por_tick", 150);
        jugador.field_7520 = 30;
        class_1799 pico = danado(PICO, 600);
        class_1799 martillo = conMartillo(jugador, pico);
        martillo.method_7974(2998);

        jugador.usar();
        servidor.tick();
        assertEquals(2999, martillo.method_7919());
        acabar(jugador);
        assertTrue(martillo.method_7960());
        assertEquals(300, pico.method_7919());
        // Breaking plays block.anvil.destroy and the usual finish sound is never played.
        assertTrue(sonidos().contains("block.anvil.destroy"));
        assertFalse(sonidos().contains("block.anvil.use"));
    }

    @Test
    void reparaLaArmaduraDelJugadorApuntadoSinBloquesPorMedio() {
        // Range 3, with both players at x 0.5 and z 0.5 and 2.5, puts Alex 2 blocks away; the
        // empty other hand leaves the armour of the player in front as the target.
        Juego.configurar("reparacion", "rango_reparacion_jugador", 3.0);
        class_3222 otro = servidor.conectar("Alex");
        jugador.x = otro.x = 0.5;
        jugador.z = 0.5;
        otro.z = 2.5;
        class_1799 peto = petoDanado(otro);
        conMartillo(jugador, class_1799.field_8037);

        usarHastaAcabar(jugador);
        assertEquals(0, peto.method_7919());
        // Alex gets one message when the repair starts and one when it ends.
        assertEquals(List.of("Steve is repairing your armour", "Steve repaired your armour"),
                otro.mensajes.stream().map(m -> m.texto().cadena()).toList());

        peto.method_7974(60);
        // The box from y 1 to 2 and z 1 to 2 stands between the two players, so the second session
        // repairs nothing and the damage stays 60.
        servidor.mundo.bloques.add(new class_238(0, 1, 1, 1, 2, 2));
        usarHastaAcabar(jugador);
        assertEquals(60, peto.method_7919());
    }

    @Test
    void sinApuntarReparaAlJugadorMasCercanoConArmaduraDanada() {
        class_3222 otro = servidor.conectar("Alex");
        // Turned away with giro 180, Steve aims at no one, and Alex 0.8 blocks away with damaged
        // armour is picked as the nearest.
        jugador.giro = 180;
        otro.z = 0.8;
        class_1799 peto = petoDanado(otro);
        conMartillo(jugador, class_1799.field_8037);

        usarHastaAcabar(jugador);
        assertEquals(0, peto.method_7919());
    }

    @Test
    void agachadoReparaLaArmaduraPropia() {
        // While sneaking, the player's own armour is repaired instead of the pick in the other
        // hand, which keeps its 60 damage.
        jugador.agachado = true;
        class_1799 peto = petoDanado(jugador);
        class_1799 pico = danado(PICO, 60);
        conMartillo(jugador, pico);

        usarHastaAcabar(jugador);
        assertEquals(0, peto.method_7919());
        assertEquals(60, pico.method_7919());
        assertTrue(Juego.avisos(jugador).stream().allMatch("mensaje.repairhammer.reparando"::equals));
    }

    @Test
    void rechazosConSuAviso() {
        // Five uses in a row, each refused with its own warning: nothing in the other hand, an
        // undamaged pick, no XP, tools turned off, and every target turned off.
        class_1799 pico = new class_1799(PICO);
        conMartillo(jugador, class_1799.field_8037);
        jugador.usar();
        conMartillo(jugador, pico);
        jugador.usar();
        pico.method_7974(50);
        jugador.field_7520 = 0;
        jugador.usar();
        jugador.field_7520 = 10;
        Juego.configurar("reparacion", "reparar_herramientas", false);
        jugador.usar();
        Juego.configurar("reparacion", "reparar_objeto_propio", false);
        Juego.configurar("reparacion", "reparar_otros_jugadores", false);
        jugador.usar();

        assertEquals(List.of("mensaje.repairhammer.no_reparable", "mensaje.repairhammer.nada_que_reparar",
                "mensaje.repairhammer.sin_xp", "mensaje.repairhammer.no_reparable",
                "mensaje.repairhammer.desactivado"), Juego.avisos(jugador));
        // No refusal leaves a use running, and the pick keeps the 50 damage it was given.
        assertFalse(jugador.method_6115());
        assertEquals(50, pico.method_7919());
    }

    @Test
    void alLlegarAlLimiteDeXpElMartilloSeEnfria() {
        // 3 XP at 0.15 a point: 20 points a repair.
        Juego.configurar("experiencia", "limite_xp_por_reparacion", 3);
        class_1799 pico = danado(PICO, 100);
        conMartillo(jugador, pico);

        usarHastaAcabar(jugador);
        // 100 damage down to 80 is the 20 points the XP limit allows.
        assertEquals(80, pico.method_7919());
        assertEquals("mensaje.repairhammer.limite_xp", Juego.avisos(jugador).get(Juego.avisos(jugador).size() - 1));

        // Right after reaching the limit, use does not start: the hammer is cooling down.
        jugador.usar();
        assertFalse(jugador.method_6115());
        for (int i = 0; i < 40; i++) {
            servidor.tick();
        }
        // Within 40 ticks the cooldown is over and use starts again.
        jugador.usar();
        assertTrue(jugador.method_6115());
    }

    @Test
    void conElMartilloEnLaOtraManoElObjetoNoSeUsaSinoQueSeRepara() {
        boolean[] usada = {false};
        // A sword whose own use records that it ran, so the test can show the hammer took over the
        // use.
        class_1792 espada = new class_1829(new class_1792.class_1793().method_7895(500)) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 mundo, class_1657 j, class_1268 mano) {
                usada[0] = true;
                return class_1271.method_22428(j.method_5998(mano));
            }
        };
        class_1799 stack = danado(espada, 30);
        conMartillo(jugador, class_1799.field_8037);
        // Swaps hands: the hammer goes to field_5810 and the damaged sword to field_5808.
        jugador.ponerEnMano(class_1268.field_5810, jugador.method_5998(class_1268.field_5808));
        jugador.ponerEnMano(class_1268.field_5808, stack);

        usarHastaAcabar(jugador);
        // The sword's own use never ran, yet it was fully repaired.
        assertFalse(usada[0]);
        assertEquals(0, stack.method_7919());
    }

    @Test
    void elRestoDeXpPasaDeUnaSesionALaSiguienteHastaSalirOPararElServidor() {
        // 5 points at 0.15 cost 0.75 XP: only the second repair in a row reaches a whole point.
        jugador.field_7520 = 5;
        conMartillo(jugador, danado(PICO, 5));
        // Level 5 holds 55 points; the first 0.75 XP is only carried, the second makes 1.5 and one
        // whole point is paid, leaving 54.
        assertEquals(55, usarHastaAcabar(jugador));
        jugador.method_5998(class_1268.field_5810).method_7974(5);
        assertEquals(54, usarHastaAcabar(jugador));

        // Disconnecting drops the carried fraction, so the same player back on pays nothing for
        // the first 5 points.
        servidor.desconectar(jugador);
        class_3222 vuelto = servidor.conectar("Steve");
        vuelto.field_7520 = 5;
        conMartillo(vuelto, danado(PICO, 5));
        assertEquals(55, usarHastaAcabar(vuelto));

        // A new server starts with no carried fraction either.
        servidor.detener();
        servidor = new MinecraftServer();
        class_3222 otraVez = servidor.conectar("Steve");
        otraVez.field_7520 = 5;
        conMartillo(otraVez, danado(PICO, 5));
        assertEquals(55, usarHastaAcabar(otraVez));
    }
}
