package com.quasanix.repairhammer.repair;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Sesión de reparación de la armadura de un jugador: la del propio usuario
 * (agachado) o la de otro jugador.
 */
public class ReparacionJugador extends SesionReparacion {

    private final UUID objetivoId;
    /** ¿Se está reparando a sí mismo? En ese caso no hay aviso de "te repararon/reparando". */
    private final boolean propia;

    private ReparacionJugador(UUID objetivoId, boolean propia) {
        this.objetivoId = objetivoId;
        this.propia = propia;
    }

    /** Crea la sesión si el objetivo tiene algo reparable de verdad; si no, {@code null}. */
    public static ReparacionJugador crear(class_3222 jugador, class_3222 objetivo) {
        // Scans only the armour slots; the session is created as soon as one piece qualifies.
        for (class_1799 pieza : objetivo.method_31548().field_7548) {
            if (GestorReparacion.esReparableArmadura(pieza)) {
                // Stores only the UUID and looks the player up again on each tick, so a target who
                // leaves the server makes the session invalid.
                return new ReparacionJugador(objetivo.method_5667(), jugador == objetivo);
            }
        }
        return null;
    }

    private class_3222 objetivo(class_3222 j) {
        return j.field_13995.method_3760().method_14602(objetivoId);
    }

    private void avisarObjetivo(class_3222 j, String clave) {
        if (propia || !ConfiguracionMartillo.avisarJugadorReparado()) {
            return;
        }
        class_3222 o = objetivo(j);
        if (o == null) {
            return;
        }
        // En la barra de acción (encima de la hotbar), no en el chat.
        o.method_7353(class_2561.method_43469(clave, j.method_5476())
                .method_27692(class_124.field_1060), true);
    }

    @Override
    protected void alIniciar(class_3222 j) {
        avisarObjetivo(j, "mensaje.repairhammer.te_reparan");
    }

    @Override
    protected void alCompletar(class_3222 j) {
        avisarObjetivo(j, "mensaje.repairhammer.te_repararon");
    }

    @Override
    protected boolean sigueSiendoValida(class_3222 j) {
        class_3222 o = objetivo(j);
        // A target who died, became a spectator or changed dimension ends the session.
        if (o == null || !o.method_5805() || o.method_7325() || o.method_37908() != j.method_37908()) {
            return false;
        }
        double rango = ConfiguracionMartillo.rango();
        // Que el usuario deje de mirarlo no para la reparación, solo que se
        // separen lo suficiente.
        return j.method_5858(o) <= rango * rango;
    }

    @Override
    protected int durabilidadPendiente(class_3222 j) {
        class_3222 o = objetivo(j);
        if (o == null) {
            return 0;
        }
        int suma = 0;
        for (class_1799 pieza : o.method_31548().field_7548) {
            if (GestorReparacion.esReparableArmadura(pieza)) {
                // Damage from every qualifying piece is added up, and each one is rechecked every
                // tick because its category settings may change.
                suma += pieza.method_7919();
            }
        }
        return suma;
    }

    @Override
    protected int aplicarReparacion(class_3222 j, int cantidad) {
        class_3222 o = objetivo(j);
        if (o == null) {
            return 0;
        }
        int restante = cantidad;
        // Pieces are repaired in slot order, and each one is filled completely before the next is
        // started.
        for (class_1799 pieza : o.method_31548().field_7548) {
            if (restante <= 0) {
                break;
            }
            if (!GestorReparacion.esReparableArmadura(pieza)) {
                continue;
            }
            int r = Math.min(restante, pieza.method_7919());
            pieza.method_7974(pieza.method_7919() - r);
            restante -= r;
        }
        // Returns the amount actually repaired, which can be less than requested when the pieces
        // run out of damage.
        return cantidad - restante;
    }

    @Override
    protected class_243 puntoEfectos(class_3222 j) {
        class_3222 o = objetivo(j);
        return o == null
                ? super.puntoEfectos(j)
                : o.method_19538().method_1031(0, o.method_17682() * 0.6, 0);
    }
}
