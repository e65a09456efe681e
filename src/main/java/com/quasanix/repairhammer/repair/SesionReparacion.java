package com.quasanix.repairhammer.repair;

import com.quasanix.repairhammer.config.ConfiguracionMartillo;
import com.quasanix.repairhammer.experience.GestorExperiencia;
import com.quasanix.repairhammer.item.MartilloItem;
import com.quasanix.repairhammer.sound.GestorSonidos;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * Motor comun de una sesion de reparacion: clic sostenido, sonido, particulas,
 * animacion de brazo y control de XP. Las subclases definen
 * <em>que</em> se repara (un item en mano, o un equipamiento concreto del inventario)
 * mediante {@link #sigueSiendoValida}, {@link #durabilidadPendiente} y
 * {@link #aplicarReparacion}; aqui vive toda la costumizacion del martillo.
 */
public abstract class SesionReparacion {
    /** Mano desde la que se inicio el clic (determina la animacion del brazo). */
    private class_1268 mano = class_1268.field_5810;
    /** Coste de XP acumulado entre ticks. */
    private double costeAcumulado = 0.0;
    /** Reparacion acumulada desde el ultimo sonido emitido. */
    private int durabilidadDesdeSonido = 0;
    /** Danio total al empezar, para la barra de progreso. */
    private int danoInicial = 0;
    /** Reparacion acumulada en toda la sesion (contra el limite por reparacion). */
    private int totalReparado = 0;
    /** Suena el primer golpe aunque el danio sea menor que el umbral. */
    private boolean primerGolpe = true;

    /**
     * Only the hand used for the effects and arm swing; tick reads the hammer from this same hand,
     * so changing it mid-session switches which stack is checked and damaged.
     */
    final void establecerMano(class_1268 nuevaMano) {
        this.mano = nuevaMano;
    }

    final double costeAcumulado() {
        return costeAcumulado;
    }

    /**
     * Lets a caller carry the fractional XP remainder over from another session so partial costs
     * are not lost or charged twice.
     */
    final void restaurarCoste(double coste) {
        this.costeAcumulado = coste;
    }

    /** La sesion sigue teniendo algo valido por reparar (mano y slot correctos). */
    protected abstract boolean sigueSiendoValida(class_3222 jugador);

    /** Danio pendiente del objetivo actual; 0 si ya esta intacto. */
    protected abstract int durabilidadPendiente(class_3222 jugador);

    /**
     * Aplica {@code cantidad} de durabilidad recuperada y devuelve cuanto se aplico
     * realmente.
     */
    protected abstract int aplicarReparacion(class_3222 jugador, int cantidad);

    /** Hook al empezar el clic. */
    protected void alIniciar(class_3222 jugador) {
    }

    /** Hook al terminar la sesion con el objetivo ya intacto. */
    protected void alCompletar(class_3222 jugador) {
    }

    /** Punto desde donde salen sonido y particulas. */
    protected class_243 puntoEfectos(class_3222 jugador) {
        // Effects appear 0.7 blocks along the look direction from eye height and 0.2 below it,
        // roughly in front of the hands.
        return jugador.method_33571()
                .method_1019(jugador.method_5828(1.0f).method_1021(0.7))
                .method_1031(0.0, -0.2, 0.0);
    }

    /**
     * Margen de reparacion permitido por la economia de XP: la parte de
     * {@code limite_xp_por_reparacion} que todavia no se ha reparado en esta
     * sesion. Infinito sin limite o sin costo de XP activos.
     */
    private int margenPorLimiteXp() {
        int limite = ConfiguracionMartillo.limiteXpPorReparacion();
        double coste = ConfiguracionMartillo.costoXp();
        if (limite <= 0 || coste <= 0.0) {
            return Integer.MAX_VALUE;
        }
        // The epsilon keeps float error from dropping a whole point, e.g. limit 7 at cost 0.07
        // gives 100 instead of 99.
        long maximo = (long) Math.floor(limite / coste + 1.0E-9);
        // Clamped to zero once the session has repaired the maximum, and to int range so callers
        // can use it with Math.min.
        return (int) Math.max(0L, Math.min(Integer.MAX_VALUE, maximo - totalReparado));
    }

    /** Un tick de clic. Devuelve true si la sesion continua el siguiente tick. */
    public final boolean tick(class_3222 jugador) {
        // The hammer is re-read each tick, so swapping or breaking it ends the session on the next
        // tick.
        class_1799 martillo = jugador.method_5998(mano);
        if (!(martillo.method_7909() instanceof MartilloItem)) {
            return false;
        }
        if (!sigueSiendoValida(jugador)) {
            return false;
        }
        int pendiente = durabilidadPendiente(jugador);
        if (pendiente <= 0) {
            return false;
        }
        // The starting damage is captured on the first tick with pending damage and kept
        // afterwards, so the progress bar measures against the initial damage.
        if (danoInicial <= 0) {
            danoInicial = pendiente;
        }

        // La reparacion por tick es la base de velocidad.
        boolean gratis = GestorExperiencia.esGratis(jugador);
        int xp = GestorExperiencia.total(jugador);
        // Without free mode a player with zero XP stops before anything is repaired.
        if (!gratis && xp <= 0) {
            GestorReparacion.aviso(jugador, "mensaje.repairhammer.sin_xp");
            return false;
        }
        int cantidad = Math.min(ConfiguracionMartillo.reparacionPorTick(), pendiente);
        // Tope total de XP por reparacion.
        if (!gratis) {
            int margen = margenPorLimiteXp();
            if (margen <= 0) {
                GestorReparacion.aviso(jugador, "mensaje.repairhammer.limite_xp");
                // Enfriamiento del martillo al alcanzar el limite.
                jugador.method_7357().method_7906(martillo.method_7909(), 40);
                return false;
            }
            cantidad = Math.min(cantidad, margen);
            // Ajusta la cantidad a la XP disponible.
            cantidad = GestorExperiencia.limitarPorXp(cantidad, costeAcumulado, xp);
        }
        // Catches XP limiting that rounds the amount down to zero, so no repair is applied without
        // payment.
        if (cantidad <= 0) {
            GestorReparacion.aviso(jugador, "mensaje.repairhammer.sin_xp");
            return false;
        }
        int reparado = aplicarReparacion(jugador, cantidad);
        // If the target accepted nothing, stop before charging XP or wearing the hammer.
        if (reparado <= 0) {
            return false;
        }
        totalReparado += reparado;

        if (!gratis) {
            // The fractional remainder is kept between ticks, so costs below one point still add
            // up.
            costeAcumulado = GestorExperiencia.cobrar(jugador, costeAcumulado, reparado);
        }

        int cadaMartillo = ConfiguracionMartillo.reparacionPorDanoMartillo();
        if (cadaMartillo > 0) {
            // Probabilistic rounding keeps average wear exact, e.g. 5 repaired at 1 per 2 gives 2
            // points plus a 50% chance of a third.
            double desgaste = (double) reparado / cadaMartillo;
            int puntos = (int) desgaste;
            if (jugador.method_59922().method_43058() < desgaste - puntos) {
                puntos++;
            }
            if (puntos > 0 && !martillo.method_7960()) {
                martillo.method_7970(puntos, jugador, class_1309.method_56079(mano));
                if (martillo.method_7960()) {
                    GestorSonidos.rotura(jugador);
                }
            }
        }

        int restante = durabilidadPendiente(jugador);
        durabilidadDesdeSonido += reparado;
        int cadaSonido = Math.max(1, ConfiguracionMartillo.sonidoCada());
        if (primerGolpe || durabilidadDesdeSonido >= cadaSonido) {
            primerGolpe = false;
            // The remainder is kept so a large repair does not reset the spacing of later sounds.
            durabilidadDesdeSonido %= cadaSonido;
            // When a final sound is configured, the last hit plays only that sound so the two do
            // not overlap.
            if (restante > 0 || !ConfiguracionMartillo.sonidoFinal()) {
                GestorSonidos.golpe(jugador, puntoEfectos(jugador));
            }
            if (ConfiguracionMartillo.animacionBrazo()) {
                jugador.method_23667(mano, true);
            }
            mostrarProgreso(jugador, restante);
        }

        // This runs after the hit effects, so completion shows both the last hit and the finishing
        // effects.
        if (restante <= 0) {
            GestorSonidos.finalizar(jugador, puntoEfectos(jugador));
            mostrarProgreso(jugador, 0);
            alCompletar(jugador);
            return false;
        }
        // A hammer that broke this tick ends the session even if damage remains.
        return !martillo.method_7960();
    }

    private void mostrarProgreso(class_3222 jugador, int restante) {
        if (!ConfiguracionMartillo.mostrarProgreso() || danoInicial <= 0) {
            return;
        }
        // For example, an initial damage of 80 with 20 remaining gives 75%, which draws 7 full and
        // 3 empty cells.
        int pct = class_3532.method_15340(Math.round(100f * (danoInicial - restante) / danoInicial), 0, 100);
        int llenos = pct / 10;
        String barra = "\u2588".repeat(llenos) + "\u2591".repeat(10 - llenos);
        jugador.method_7353(
                class_2561.method_43469("mensaje.repairhammer.reparando", barra, pct), true);
    }
}
