package com.quasanix.repairhammer.repair;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.experience.GestorExperiencia;
import com.quasanix.repairhammer.item.MartilloItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/**
 * Arranque y seguimiento de las sesiones de reparación, guardadas por
 * jugador. Al detener una sesión se guarda su coste acumulado ("resto de XP")
 * hasta que el jugador se desconecta o el servidor se para.
 */
public final class GestorReparacion {

    private static final Map<UUID, SesionReparacion> SESIONES = new HashMap<>();
    private static final Map<UUID, Double> RESTO_XP = new HashMap<>();

    private GestorReparacion() {
    }

    public static class_1268 opuesta(class_1268 mano) {
        return mano == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
    }

    /**
     * Intenta arrancar una reparación al empezar a usar el martillo.
     *
     * @return {@code null} si queda en marcha; si no, la clave de traducción
     * del motivo por el que no se pudo reparar.
     */
    public static String iniciar(class_3222 jugador, class_1268 mano) {
        // Any previous session is stopped first, which stores its accumulated cost and keeps a
        // player from holding two sessions.
        detener(jugador.method_5667());

        SesionReparacion sesion = null;
        // While sneaking, only the player's own armour is considered, and none of the targeting
        // below is used.
        if (jugador.method_5715() && ConfiguracionMartillo.repararArmaduraPropia()) {
            sesion = ReparacionJugador.crear(jugador, jugador);
            if (sesion == null) {
                return "mensaje.repairhammer.nada_que_reparar";
            }
        } else {
            boolean otros = ConfiguracionMartillo.repararOtros();
            boolean propio = ConfiguracionMartillo.repararPropio();
            if (!otros && !propio) {
                return "mensaje.repairhammer.desactivado";
            }

            // 1) Jugador al que se apunta, sin bloques por medio.
            if (otros) {
                class_3222 apuntado = buscarJugadorObjetivo(jugador);
                if (apuntado != null) {
                    sesion = ReparacionJugador.crear(jugador, apuntado);
                    // Aiming at a player with nothing to repair gives a failure here, not a
                    // fallback to the held item or a nearby player.
                    if (sesion == null) {
                        return "mensaje.repairhammer.nada_que_reparar";
                    }
                }
            }

            // 2) El objeto reparable de la otra mano.
            if (sesion == null && propio) {
                sesion = ReparacionObjeto.crear(jugador, mano);
            }

            // 3) El jugador más cercano dentro del radio configurado.
            if (sesion == null && otros) {
                class_3222 cercano = buscarJugadorCercano(jugador);
                if (cercano != null) {
                    sesion = ReparacionJugador.crear(jugador, cercano);
                }
            }

            if (sesion == null) {
                // With no session found, the reason shown is worked out from the item in the other
                // hand.
                return motivoObjeto(jugador.method_5998(opuesta(mano)));
            }
        }

        // The XP check comes after a target is chosen, so the message about nothing to repair
        // takes priority over the one about missing XP.
        if (!GestorExperiencia.esGratis(jugador) && GestorExperiencia.total(jugador) <= 0) {
            return "mensaje.repairhammer.sin_xp";
        }

        // The hand has to be set before alIniciar, and the session is stored before alIniciar
        // runs.
        sesion.establecerMano(mano);
        sesion.restaurarCoste(RESTO_XP.getOrDefault(jugador.method_5667(), 0.0));
        SESIONES.put(jugador.method_5667(), sesion);
        sesion.alIniciar(jugador);
        return null;
    }

    private static String motivoObjeto(class_1799 s) {
        // El martillo no se repara a sí mismo, así que cuenta como no reparable.
        boolean usaDurabilidad = !s.method_7960()
                && !(s.method_7909() instanceof MartilloItem)
                && s.method_7963();
        // An undamaged repairable item falls through to the message about nothing to repair, not
        // to the one about the item being non-repairable.
        if (!usaDurabilidad || s.method_7986()) {
            return "mensaje.repairhammer.no_reparable";
        }
        return "mensaje.repairhammer.nada_que_reparar";
    }

    /**
     * Muestra un motivo en la action bar (encima de la hotbar), sin mandar
     * mensaje al chat.
     */
    public static void aviso(class_3222 jugador, String clave) {
        if (!ConfiguracionMartillo.mostrarAvisos()) {
            return;
        }
        jugador.method_7353(class_2561.method_43471(clave)
                .method_27692(class_124.field_1061), true);
    }

    /**
     * Un tick de reparación.
     *
     * @return {@code true} si debe seguir; {@code false} si debe acabar.
     */
    public static boolean tick(class_3222 jugador) {
        SesionReparacion sesion = SESIONES.get(jugador.method_5667());
        return sesion != null && sesion.tick(jugador);
    }

    /** Para la reparación pero conserva el resto de XP. */
    public static void detener(UUID jugadorId) {
        SesionReparacion s = SESIONES.remove(jugadorId);
        if (s != null) {
            // Keeps the uncharged fraction so the next session can continue from it; only olvidar
            // or limpiar discard it.
            RESTO_XP.put(jugadorId, s.costeAcumulado());
        }
    }

    /** Olvida al jugador por completo (desconexión). */
    public static void olvidar(UUID jugadorId) {
        SESIONES.remove(jugadorId);
        RESTO_XP.remove(jugadorId);
    }

    public static void limpiar() {
        SESIONES.clear();
        RESTO_XP.clear();
    }

    /** ¿Es un objeto con durabilidad, dañado y distinto del martillo? */
    private static boolean basico(class_1799 s) {
        return !s.method_7960()
                && !(s.method_7909() instanceof MartilloItem) // el martillo no se repara
                && s.method_7963() // Ítems con durabilidad
                && s.method_7986(); // Ítems dañados
    }

    /** ¿Cuenta como reparable desde el objeto de mano? Respeta las reglas por categoría. */
    public static boolean esReparable(class_1799 s) {
        if (!basico(s)) {
            return false;
        }
        // Elytra is checked before armour, so its own setting decides even if the item also counts
        // as armour.
        if (s.method_7909() instanceof class_1770) {
            return ConfiguracionMartillo.repararElytra();
        }
        if (s.method_7909() instanceof class_1738) {
            return ConfiguracionMartillo.repararArmadura();
        }
        if (s.method_7909() instanceof class_1829
                || s.method_7909() instanceof class_1753
                || s.method_7909() instanceof class_1764
                || s.method_7909() instanceof class_1835) {
            return ConfiguracionMartillo.repararArmas();
        }
        // Anything else that has durability counts as a tool.
        return ConfiguracionMartillo.repararHerramientas();
    }

    /** ¿Cuenta como reparable desde el jugador (solo armaduras)? */
    public static boolean esReparableArmadura(class_1799 s) {
        if (!basico(s)) {
            return false;
        }
        if (s.method_7909() instanceof class_1770) {
            return ConfiguracionMartillo.repararElytra();
        }
        return ConfiguracionMartillo.repararArmadura();
    }

    // --- Internals para localizar jugador por la mirada o por proximidad ---

    private static class_3222 buscarJugadorObjetivo(class_3222 j) {
        double rango = ConfiguracionMartillo.rango();
        // La caja del objetivo se amplía con la tolerancia para facilitar
        // acertar.
        double tolerancia = ConfiguracionMartillo.tolerancia();
        class_243 ojos = j.method_33571();
        // The look ray ends at the configured range from the eyes.
        class_243 fin = ojos.method_1019(j.method_5828(1.0F).method_1021(rango));

        class_3222 mejor = null;
        double mejorDist = Double.MAX_VALUE;

        for (class_3222 p : j.method_51469().method_18456()) {
            if (p == j || !p.method_5805() || p.method_7325()) {
                continue;
            }
            class_238 caja = p.method_5829().method_1014(tolerancia);
            Optional<class_243> golpe = caja.method_1006(ojos)
                    ? Optional.of(ojos)
                    : caja.method_992(ojos, fin);
            if (golpe.isEmpty()) {
                continue;
            }
            // Para el bloqueo se usa el impacto con la caja real o, si no lo
            // hay, los ojos del objetivo.
            class_243 punto = p.method_5829().method_992(ojos, fin).orElse(p.method_33571());
            if (hayBloqueEntre(j, ojos, punto)) {
                continue;
            }
            // Squared distances are only compared with each other, so no square root is needed.
            double d = ojos.method_1025(golpe.get());
            if (d < mejorDist) {
                mejorDist = d;
                mejor = p;
            }
        }
        return mejor;
    }

    /** ¿Hay un bloque sólido entre los dos puntos (más cerca que el destino)? */
    private static boolean hayBloqueEntre(class_3222 j, class_243 desde, class_243 hasta) {
        class_3965 bloque = j.method_37908().method_17742(new class_3959(
                desde, hasta,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                j));
        if (bloque.method_17783() == class_239.class_240.field_1333) {
            return false;
        }
        // A block hit farther than the target does not count as being in between.
        return bloque.method_17784().method_1025(desde) < hasta.method_1025(desde);
    }

    private static class_3222 buscarJugadorCercano(class_3222 j) {
        double radio = ConfiguracionMartillo.rangoCercania();
        if (radio <= 0) {
            return null;
        }
        class_3222 mejor = null;
        // Starting at radius squared limits candidates to the radius, and each new match then
        // tightens the bound.
        double mejorDist = radio * radio;

        for (class_3222 p : j.method_51469().method_18456()) {
            if (p == j || !p.method_5805() || p.method_7325()) {
                continue;
            }
            double d = j.method_5858(p);
            if (d > mejorDist) {
                continue;
            }
            // Por cercanía no hay puntería: sin línea de visión no vale.
            if (hayBloqueEntre(j, j.method_33571(), p.method_33571())) {
                continue;
            }
            // Solo vale el más cercano con algo que reparar de verdad.
            if (ReparacionJugador.crear(j, p) == null) {
                continue;
            }
            mejorDist = d;
            mejor = p;
        }
        return mejor;
    }
}
