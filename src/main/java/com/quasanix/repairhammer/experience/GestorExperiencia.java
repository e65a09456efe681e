package com.quasanix.repairhammer.experience;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Cálculo y cobro de la experiencia que cuesta reparar. El coste por punto
 * reparado puede ser fraccionario: la sesión lleva el coste acumulado,
 * "limitarPorXp" recorta lo que se puede reparar con la XP disponible y
 * "cobrar" descuenta solo los puntos enteros, dejando la fracción pendiente.
 */
public final class GestorExperiencia {

    private GestorExperiencia() {
    }

    // Experiencia acumulada necesaria para alcanzar un nivel.
    private static int xpParaNivel(int nivel) {
        if (nivel <= 16) {
            // Cumulative XP formulas per level band; for example, level 10 gives 100 + 60 = 160
            // points.
            return nivel * nivel + 6 * nivel;
        } else if (nivel <= 31) {
            return (int) (2.5 * nivel * nivel - 40.5 * nivel + 360.0);
        } else {
            return (int) (4.5 * nivel * nivel - 162.5 * nivel + 2220.0);
        }
    }

    /** Experiencia total del jugador (niveles + barra). */
    public static int total(class_1657 jugador) {
        // The bar progress is a fraction of the current level's cost, so half a bar at a 20-point
        // level adds 10.
        return xpParaNivel(jugador.field_7520) + Math.round(jugador.field_7510 * jugador.method_7349());
    }

    /**
     * Cuánto (como mucho "deseada") se puede reparar sin que el coste
     * acumulado llegue a xpTotal + 1. Con coste 0 devuelve "deseada" tal cual.
     */
    public static int limitarPorXp(int deseada, double acumuladoActual, int xpTotal) {
        double costo = ConfiguracionMartillo.costoXp();
        if (costo <= 0) {
            return deseada;
        }
        // Un acumulado por debajo de xpTotal + 1 se cobra como mucho xpTotal
        // puntos enteros.
        double maxAcumulado = xpTotal + 1 - 1e-6;
        int max = (int) Math.floor((maxAcumulado - acumuladoActual) / costo);
        // The result never goes below 0, even when the accumulated cost already exceeds the limit.
        return Math.max(0, Math.min(deseada, max));
    }

    public static boolean esGratis(class_1657 jugador) {
        return jugador.method_31549().field_7477 || ConfiguracionMartillo.costoXp() <= 0;
    }

    /**
     * Añade al coste acumulado lo reparado en el último tick y descuenta del
     * jugador la parte entera que ya se puede cobrar, dejando por cobrar la
     * fracción restante.
     *
     * @return el coste acumulado pendiente de cobrar.
     */
    public static double cobrar(class_3222 jugador, double acumulado, int reparado) {
        acumulado += reparado * ConfiguracionMartillo.costoXp();

        // The small epsilon keeps values like 2.9999999 from rounding down a whole point.
        int enteros = (int) Math.floor(acumulado + 1e-9);
        if (enteros > 0) {
            // No se quita más de lo que tiene.
            int aCobrar = Math.min(enteros, total(jugador));
            if (aCobrar > 0) {
                jugador.method_7255(-aCobrar);
            }
            // The full whole part is subtracted even when the player had less XP to pay, so any
            // shortfall is dropped rather than owed.
            acumulado -= enteros;
        }
        return Math.max(0, acumulado);
    }
}
