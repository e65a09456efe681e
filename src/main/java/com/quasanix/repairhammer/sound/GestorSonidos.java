/*
 * Plays the hammer's sounds and spawns its particles for three session events: each strike, the
 * finished repair and a broken hammer. golpe and finalizar each play an optional configured sound
 * and then particles at a given point, while rotura only plays a sound. reproducir and particulas
 * resolve the configured ids against the registries. The class holds no state and reads every
 * setting from ConfiguracionMartillo on each call.
 */
package com.quasanix.repairhammer.sound;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Toda la parte personalizable de los golpes viene del config del mod ("sonido"
 * y "particula"); los IDs de sonido invalidos caen a un sonido vanilla por defecto
 * y los de particula se ignoran.
 */
public final class GestorSonidos {
    private GestorSonidos() {
    }

    public static void golpe(class_3222 jugador, class_243 punto) {
        if (ConfiguracionMartillo.sonido()) {
            float variacion = ConfiguracionMartillo.sonidoVariacion();
            // The pitch is the base pitch plus a random offset of up to the variation either way.
            // For example, a base of 1.0 with a variation of 0.1 gives a pitch from 0.9 up to just
            // under 1.1.
            float pitch = ConfiguracionMartillo.sonidoPitch()
                    + (jugador.method_59922().method_43057() * 2f - 1f) * variacion;
            reproducir(jugador, punto, ConfiguracionMartillo.sonidoId(), class_3417.field_14785,
                    ConfiguracionMartillo.sonidoVolumen(), pitch);
        }
        // Particles are not tied to the sound toggle, so a strike still shows particles when its
        // sound is off.
        particulas(jugador, punto, ConfiguracionMartillo.particulaId(),
                ConfiguracionMartillo.particulaCantidad());
    }

    /** Cierre de la sesion cuando la reparacion termina bien. */
    public static void finalizar(class_3222 jugador, class_243 punto) {
        if (ConfiguracionMartillo.sonidoFinal()) {
            reproducir(jugador, punto, ConfiguracionMartillo.sonidoFinalId(), class_3417.field_14559,
                    ConfiguracionMartillo.sonidoFinalVolumen(), ConfiguracionMartillo.sonidoFinalPitch());
        }
        particulas(jugador, punto, ConfiguracionMartillo.particulaFinalId(),
                ConfiguracionMartillo.particulaFinalCantidad());
    }

    public static void rotura(class_3222 jugador) {
        if (!ConfiguracionMartillo.sonidoRotura()) {
            return;
        }
        // The break sound plays at the player's own position rather than the effect point, and it
        // spawns no particles.
        reproducir(jugador, jugador.method_19538(), ConfiguracionMartillo.sonidoRoturaId(), class_3417.field_14665,
                ConfiguracionMartillo.sonidoRoturaVolumen(), ConfiguracionMartillo.sonidoRoturaPitch());
    }

    private static void reproducir(class_3222 jugador, class_243 punto, String id, class_3414 porDefecto,
                                   float volumen, float pitch) {
        class_3414 sonido = porDefecto;
        // If the id fails to parse or the registry lookup returns null, the vanilla default passed
        // in is played instead.
        class_2960 recurso = class_2960.method_12829(id);
        if (recurso != null) {
            class_3414 encontrado = class_7923.field_41172.method_10223(recurso);
            if (encontrado != null) {
                sonido = encontrado;
            }
        }
        jugador.method_37908().method_43128(null, punto.field_1352, punto.field_1351, punto.field_1350,
                sonido, class_3419.field_15245, volumen, pitch);
    }

    private static void particulas(class_3222 jugador, class_243 punto, String id, int cantidad) {
        if (!ConfiguracionMartillo.particulas() || cantidad <= 0) {
            return;
        }
        // Particles are only sent through a class_3218 level; any other level skips them.
        if (!(jugador.method_37908() instanceof class_3218 nivel)) {
            return;
        }
        class_2960 recurso = class_2960.method_12829(id);
        if (recurso == null) {
            return;
        }
        class_2396<?> tipo = class_7923.field_41180.method_10223(recurso);
        // Particle types that are not also class_2394 are skipped silently, so some valid ids
        // produce nothing.
        if (!(tipo instanceof class_2394 opciones)) {
            return;
        }
        double dispersion = ConfiguracionMartillo.particulaDispersion();
        // The same spread is used on all three axes, and the final argument sets the particle
        // speed to zero.
        nivel.method_14199(opciones, punto.field_1352, punto.field_1351, punto.field_1350, cantidad,
                dispersion, dispersion, dispersion, 0.0);
    }
}
