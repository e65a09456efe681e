/*
 * Client settings screen that copies every ConfiguracionCliente value into local fields when
 * constructed. Toggles and two sliders edit only those copies, and method_25419 writes them all
 * back through ConfiguracionCliente.guardar. The copies are the only state the widgets share. The
 * reset button overwrites them and rebuilds the widgets so they show the new values. After saving,
 * the screen switches to padre, which is null when opened from the key binding.
 */
package com.quasanix.repairhammer.client;

import com.quasanix.repairhammer.config.ConfiguracionCliente;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class PantallaConfigCliente extends class_437 {

    /**
     * Screen passed to method_1507 on close; it may be null.
     */
    private final class_437 padre;

    private boolean animacion;
    private int ticksPorGolpe;
    private double intensidad;
    private boolean balanceo;
    private boolean progreso;
    private boolean avisos;
    private boolean avisoReparado;

    public PantallaConfigCliente(class_437 padre) {
        super(class_2561.method_43471("config.repairhammer.titulo"));
        this.padre = padre;
        this.animacion = ConfiguracionCliente.animacion();
        this.ticksPorGolpe = ConfiguracionCliente.ticksPorGolpe();
        this.intensidad = ConfiguracionCliente.intensidad();
        this.balanceo = ConfiguracionCliente.balanceoBrazo();
        this.progreso = ConfiguracionCliente.mostrarProgreso();
        this.avisos = ConfiguracionCliente.mostrarAvisos();
        this.avisoReparado = ConfiguracionCliente.mostrarAvisoReparado();
    }

    /**
     * Each toggle is 20 pixels high and built from valor by class_5676.method_32613. Its callback
     * hands the new boolean to alCambiar, which stores it in the matching field.
     */
    private void interruptor(int x, int y, int ancho, String clave, boolean valor, Consumer<Boolean> alCambiar) {
        method_37063(class_5676.method_32613(valor)
                .method_32617(x, y, ancho, 20, class_2561.method_43471(clave),
                        (boton, nuevo) -> alCambiar.accept(nuevo)));
    }

    @Override
    protected void method_25426() {
        // Widgets are centred and stacked 22 pixels apart from y=44, so seven rows end at y=176
        // plus 20.
        int ancho = 220;
        int x = field_22789 / 2 - ancho / 2;
        int y = 44;
        int paso = 22;

        interruptor(x, y, ancho, "config.repairhammer.animacion", animacion, v -> animacion = v);

        // Integer slider from 1 to 40 in steps of 1. The slider reports a double, so the callback
        // rounds it; for example, 5.0 is stored as 5.
        method_37063(new Deslizador(x, y + paso, ancho, 20,
                class_2561.method_43471("config.repairhammer.ticks"),
                1, 40, 1, ticksPorGolpe, v -> ticksPorGolpe = (int) Math.round(v)));

        // Intensity slider from 0.0 to 3.0 in steps of 0.1, stored unrounded beyond the snapping.
        // Its label shows one decimal because paso is below 1.
        method_37063(new Deslizador(x, y + paso * 2, ancho, 20,
                class_2561.method_43471("config.repairhammer.intensidad"),
                0.0, 3.0, 0.1, intensidad, v -> intensidad = v));

        interruptor(x, y + paso * 3, ancho, "config.repairhammer.balanceo", balanceo, v -> balanceo = v);
        interruptor(x, y + paso * 4, ancho, "config.repairhammer.progreso", progreso, v -> progreso = v);
        interruptor(x, y + paso * 5, ancho, "config.repairhammer.avisos", avisos, v -> avisos = v);
        interruptor(x, y + paso * 6, ancho, "config.repairhammer.aviso_reparado", avisoReparado,
                v -> avisoReparado = v);

        // Restablece los valores por defecto y reconstruye los widgets
        method_37063(class_4185.method_46430(class_2561.method_43471("config.repairhammer.restablecer"), boton -> {
            animacion = true;
            ticksPorGolpe = 5;
            intensidad = 1.0;
            balanceo = true;
            progreso = true;
            avisos = true;
            avisoReparado = true;
            // Calling method_37067 and then method_25426 rebuilds every widget from the reset
            // fields. Widgets read their start value only when constructed, so without the rebuild
            // they would keep showing the old values.
            method_37067();
            method_25426();
        }).method_46434(x, field_22790 - 54, ancho, 20).method_46431());

        // The done button calls method_25419, the same path that saves and switches to padre.
        method_37063(class_4185.method_46430(class_5244.field_24334, boton -> method_25419())
                .method_46434(x, field_22790 - 28, ancho, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
        // The title at y=12 and the grey note at y=26 are drawn after super.method_25394, centred
        // on field_22789 / 2, above the first row at y=44.
        g.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xFFFFFF);
        g.method_27534(field_22793, class_2561.method_43471("config.repairhammer.nota"),
                field_22789 / 2, 26, 0xAAAAAA);
    }

    @Override
    public void method_25419() {
        // Every field is written back on close, including values that were never changed.
        ConfiguracionCliente.guardar(animacion, ticksPorGolpe, intensidad,
                balanceo, progreso, avisos, avisoReparado);
        // field_22787 is checked for null before switching to padre.
        if (field_22787 != null) {
            field_22787.method_1507(padre);
        }
    }

    /**
     * Slider that maps its 0..1 position field_22753 onto min..max, snaps the result to paso,
     * labels itself as "nombre: value" and forwards the snapped value to alCambiar.
     */
    @Environment(EnvType.CLIENT)
    private static final class Deslizador extends class_357 {

        private final class_2561 nombre;
        private final double min;
        private final double max;
        private final double paso;
        private final DoubleConsumer alCambiar;

        Deslizador(int x, int y, int ancho, int alto, class_2561 nombre,
                double min, double max, double paso, double actual, DoubleConsumer alCambiar) {
            // The start position is the current value normalised into 0..1 and clamped. For
            // example, actual 5 with min 1 and max 40 gives 4/39, about 0.103. min and max must
            // differ.
            super(x, y, ancho, alto, class_2561.method_43473(),
                    class_3532.method_15350((actual - min) / (max - min), 0.0, 1.0));
            this.nombre = nombre;
            this.min = min;
            this.max = max;
            this.paso = paso;
            this.alCambiar = alCambiar;
            // Called here so the label shows the value before the first move, since super was
            // given an empty text.
            method_25346();
        }

        // Convierte la posición del deslizador al rango, redondeado al paso
        private double valor() {
            // Example: min 0, max 3, step 0.1, position 0.36 gives 1.08, which rounds to 11 steps,
            // which gives 1.1.
            double v = min + field_22753 * (max - min);
            double redondeado = Math.round(v / paso) * paso;
            // Rounding to two decimals trims floating error left by multiplying by paso. The final
            // clamp keeps the snapped value within min and max.
            return class_3532.method_15350(Math.round(redondeado * 100.0) / 100.0, min, max);
        }

        @Override
        protected void method_25346() {
            double v = valor();
            // Steps of 1 or more are shown as whole numbers and others with one decimal.
            // Locale.ROOT keeps the decimal separator a dot.
            String texto = paso >= 1.0 ? String.valueOf((int) Math.round(v)) : String.format(Locale.ROOT, "%.1f", v);
            method_25355(class_2561.method_43473().method_10852(nombre).method_27693(": " + texto));
        }

        @Override
        protected void method_25344() {
            // Sends the snapped value, not the raw position, so the screen fields only ever hold
            // step multiples.
            alCambiar.accept(valor());
        }
    }
}
