/*
 * Holds the client's animation and message settings in static fields, filled from and saved to a
 * JSON file in the config folder through ArchivoConfig. cargar fills the fields from the file,
 * writing a default file first when none can be read. guardar merges new values into whatever the
 * file already holds, writes it, then updates the fields so the getters show the saved values.
 * Both methods synchronize on the class, so a load and a save never interleave; the getters do not
 * synchronize and return whatever was last assigned. Before cargar runs, the getters return the
 * field initializers, which match the values in porDefecto.
 */
package com.quasanix.repairhammer.config;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.minecraft.class_3532;

/**
 * Ajustes visuales del cliente: la animación del golpe y los avisos con los que el mod habla mientras
 * repara. Viven en su propio archivo, {@code repairhammer-client.json}.
 */
public final class ConfiguracionCliente {
    private static final String ARCHIVO = "repairhammer-client.json";

    /** Valores ya acotados. */
    private static boolean animacion = true;
    /**
     * These initial values equal both the cargar fallbacks and porDefecto; keep all three in step
     * when changing one.
     */
    private static int ticksPorGolpe = 5;
    private static double intensidad = 1.0;
    private static boolean balanceoBrazo = true;

    private static boolean mostrarProgreso = true;
    private static boolean mostrarAvisos = true;
    private static boolean mostrarAvisoReparado = true;

    private ConfiguracionCliente() {}

    private static Path ruta() {
        return ArchivoConfig.carpeta().resolve(ARCHIVO);
    }

    /** Carga el archivo, creándolo con los valores por defecto si falta o no se puede leer. */
    public static synchronized void cargar() {
        JsonObject raiz = ArchivoConfig.leer(ruta());
        // A null root means the file is missing or unreadable, and in both cases the file on disk
        // is replaced by the defaults.
        if (raiz == null) {
            raiz = porDefecto();
            ArchivoConfig.escribir(ruta(), raiz);
        }

        // If the section is absent, objeto returns an empty object and every key below falls back
        // to its default.
        JsonObject ajustesAnimacion = ArchivoConfig.objeto(raiz, "animacion");
        animacion = ArchivoConfig.bool(ajustesAnimacion, "animacion_golpe_habilitada", true);
        // entero truncates a stored 7.8 to 7 before the bounds 1 and 40 are passed along with it.
        ticksPorGolpe = class_3532.method_15340(
                ArchivoConfig.entero(ajustesAnimacion, "animacion_ticks_por_golpe", 5), 1, 40);
        // Kept as a double here, but intensidad() hands it out as a float.
        intensidad = class_3532.method_15350(
                ArchivoConfig.decimal(ajustesAnimacion, "animacion_intensidad", 1.0), 0.0, 3.0);
        balanceoBrazo = ArchivoConfig.bool(ajustesAnimacion, "balanceo_brazo", true);

        JsonObject ajustesMensajes = ArchivoConfig.objeto(raiz, "mensajes");
        mostrarProgreso = ArchivoConfig.bool(ajustesMensajes, "mostrar_progreso", true);
        mostrarAvisos = ArchivoConfig.bool(ajustesMensajes, "mostrar_avisos", true);
        mostrarAvisoReparado = ArchivoConfig.bool(ajustesMensajes, "mostrar_aviso_reparado", true);
    }

    /** Guarda los ajustes en el archivo, conservando el resto de su contenido, y los aplica. */
    public static synchronized void guardar(boolean animacion, int ticks, double intensidad,
                                            boolean balanceo, boolean progreso, boolean avisos, boolean avisoReparado) {
        // The file is reread instead of rebuilt from the fields, so unknown keys and the
        // "_comentario" notes survive a save; an unreadable file restarts from defaults.
        JsonObject raiz = ArchivoConfig.leer(ruta());
        if (raiz == null) {
            raiz = porDefecto();
        }

        // A missing section comes back detached, which is why the raiz.add after the properties is
        // needed; for an existing section it only puts the same object back.
        JsonObject ajustesAnimacion = ArchivoConfig.objeto(raiz, "animacion");
        ajustesAnimacion.addProperty("animacion_golpe_habilitada", animacion);
        ajustesAnimacion.addProperty("animacion_ticks_por_golpe", class_3532.method_15340(ticks, 1, 40));
        ajustesAnimacion.addProperty("animacion_intensidad", class_3532.method_15350(intensidad, 0.0, 3.0));
        ajustesAnimacion.addProperty("balanceo_brazo", balanceo);
        raiz.add("animacion", ajustesAnimacion);

        JsonObject ajustesMensajes = ArchivoConfig.objeto(raiz, "mensajes");
        ajustesMensajes.addProperty("mostrar_progreso", progreso);
        ajustesMensajes.addProperty("mostrar_avisos", avisos);
        ajustesMensajes.addProperty("mostrar_aviso_reparado", avisoReparado);
        raiz.add("mensajes", ajustesMensajes);

        // escribir logs and swallows I/O errors, so the fields below still change when the write
        // fails, and memory then differs from disk until the next cargar.
        ArchivoConfig.escribir(ruta(), raiz);

        ConfiguracionCliente.animacion = animacion;
        // The same bounds as in cargar are applied again so the fields hold exactly what was
        // written.
        ConfiguracionCliente.ticksPorGolpe = class_3532.method_15340(ticks, 1, 40);
        ConfiguracionCliente.intensidad = class_3532.method_15350(intensidad, 0.0, 3.0);
        ConfiguracionCliente.balanceoBrazo = balanceo;
        ConfiguracionCliente.mostrarProgreso = progreso;
        ConfiguracionCliente.mostrarAvisos = avisos;
        ConfiguracionCliente.mostrarAvisoReparado = avisoReparado;
    }

    private static JsonObject porDefecto() {
        JsonObject raiz = new JsonObject();
        // The "_comentario" entries are notes for people editing the file; cargar never reads
        // them.
        raiz.addProperty("_comentario", "Ajustes visuales del cliente de Repair Hammer.");

        JsonObject ajustesAnimacion = new JsonObject();
        ajustesAnimacion.addProperty("_comentario",
                "Animación del martillo y de tu brazo mientras reparas. Solo lo ves tú.");
        ajustesAnimacion.addProperty("animacion_golpe_habilitada", true);
        ajustesAnimacion.addProperty("animacion_ticks_por_golpe", 5);
        ajustesAnimacion.addProperty("animacion_intensidad", 1.0);
        ajustesAnimacion.addProperty("balanceo_brazo", true);
        raiz.add("animacion", ajustesAnimacion);

        JsonObject ajustesMensajes = new JsonObject();
        ajustesMensajes.addProperty("_comentario",
                "Textos sobre la barra de objetos. Aquí puedes ocultar los que no quieras ver.");
        ajustesMensajes.addProperty("mostrar_progreso", true);
        ajustesMensajes.addProperty("mostrar_avisos", true);
        ajustesMensajes.addProperty("mostrar_aviso_reparado", true);
        raiz.add("mensajes", ajustesMensajes);

        return raiz;
    }

    public static boolean animacion() { return animacion; }

    public static int ticksPorGolpe() { return ticksPorGolpe; }

    /**
     * The stored double is narrowed to a float on every call.
     */
    public static float intensidad() { return (float) intensidad; }

    public static boolean balanceoBrazo() { return balanceoBrazo; }

    public static boolean mostrarProgreso() { return mostrarProgreso; }

    public static boolean mostrarAvisos() { return mostrarAvisos; }

    public static boolean mostrarAvisoReparado() { return mostrarAvisoReparado; }
}
