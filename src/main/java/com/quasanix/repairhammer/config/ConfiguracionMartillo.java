/*
 * Holds the repair hammer's server settings as static fields that other code reads through
 * getters. cargar reads the JSON file named by ruta(). If reading gives null, it builds defaults
 * with porDefecto, writes them to disk and parses that in-memory tree instead. It reads each value
 * from its section with a fallback and keeps numbers inside fixed ranges. Getters return whatever
 * the last cargar stored, or the field initializers if no load has happened yet, and several of
 * them narrow stored doubles to float.
 */
package com.quasanix.repairhammer.config;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.minecraft.class_3532;

/**
 * Static-only holder; the private constructor keeps it from being instantiated. Each setting's
 * default appears three times: in its field initializer, as the fallback argument in cargar, and
 * in porDefecto. A changed default must be edited in all three, or the value before loading, the
 * value for a missing key and the value in a freshly written file will disagree.
 */
public final class ConfiguracionMartillo {
    private static final String ARCHIVO = "repairhammer-server.json";

    /**
     * These initial values are what getters return before cargar first runs, and they match the
     * defaults used further down.
     */
    private static int durabilidad = 3000;
    private static int reparacionPorDanoMartillo = 150;

    private static int reparacionPorTick = 15;
    private static boolean repararPropio = true;
    private static boolean repararOtros = true;
    private static boolean repararArmaduraPropia = true;
    private static double rango = 1.0;
    private static double tolerancia = 0.4;
    private static double rangoCercania = 1.0;

    private static boolean armadura = true;
    private static boolean herramientas = true;
    private static boolean armas = true;
    private static boolean elytra = false;

    private static double costoXp = 0.15;
    private static int limiteXp = 0;

    private static boolean sonido = true;
    private static String sonidoId = "minecraft:block.anvil.place";
    private static double sonidoVolumen = 0.65;
    private static double sonidoPitch = 0.8;
    private static double sonidoVariacion = 0.1;
    private static int sonidoCada = 75;
    private static boolean sonidoFinal = true;
    private static String sonidoFinalId = "minecraft:block.anvil.use";
    private static double sonidoFinalVolumen = 0.8;
    private static double sonidoFinalPitch = 1.0;
    private static boolean sonidoRotura = true;
    private static String sonidoRoturaId = "minecraft:block.anvil.destroy";
    private static double sonidoRoturaVolumen = 1.0;
    private static double sonidoRoturaPitch = 1.0;

    private static boolean particulas = true;
    private static String particulaId = "minecraft:happy_villager";
    private static int particulaCantidad = 6;
    private static String particulaFinalId = "minecraft:happy_villager";
    private static int particulaFinalCantidad = 12;
    private static double particulaDispersion = 0.3;

    private static boolean mostrarProgreso = true;
    private static boolean animacionBrazo = true;
    private static boolean mostrarAvisos = true;
    private static boolean avisarJugadorReparado = true;
    private static int permisoComando = 2;

    private ConfiguracionMartillo() {}

    /**
     * This is resolved again on each call, so cargar computes the same path twice when it has to
     * write the default file.
     */
    private static Path ruta() {
        return ArchivoConfig.carpeta().resolve(ARCHIVO);
    }

    /**
     * Every setting field is reassigned below, so a reload replaces every previous value with what
     * the file gives, or with the fallback. Because the method is synchronized on the class, two
     * reloads cannot interleave their field writes. The sections are read in order: martillo,
     * reparacion, experiencia, sonido, particulas, visual, comando.
     */
    public static synchronized void cargar() {
        JsonObject raiz = ArchivoConfig.leer(ruta());
        // A null result leads to writing the defaults and parsing the same object directly. On a
        // first run the values therefore come from porDefecto without rereading the file.
        if (raiz == null) {
            raiz = porDefecto();
            ArchivoConfig.escribir(ruta(), raiz);
        }

        JsonObject m = ArchivoConfig.objeto(raiz, "martillo");
        // Durability has a floor of 1, so 0 or -5 in the file becomes 1 and 2000000 becomes
        // 1000000. The per-repair cost on the next line may be 0.
        durabilidad = limitar(ArchivoConfig.entero(m, "durabilidad_martillo", 3000), 1, 1000000);
        reparacionPorDanoMartillo = limitar(ArchivoConfig.entero(m,
                "reparacion_por_dano_martillo", 150), 0, 1000000);

        JsonObject r = ArchivoConfig.objeto(raiz, "reparacion");
        // At least 1 per tick, so a configured 0 becomes 1.
        reparacionPorTick = limitar(ArchivoConfig.entero(r, "reparacion_por_tick", 15),
                1, 10000);
        repararPropio = ArchivoConfig.bool(r, "reparar_objeto_propio", true);
        repararOtros = ArchivoConfig.bool(r, "reparar_otros_jugadores", true);
        repararArmaduraPropia = ArchivoConfig.bool(r, "reparar_armadura_propia", true);
        // rango is held between 0.5 and 64: 100.0 becomes 64.0 and 0.1 becomes 0.5. tolerancia (0
        // to 2) and rangoCercania (0 to 16) may be exactly 0.
        rango = limitar(ArchivoConfig.decimal(r, "rango_reparacion_jugador", 1.0), 0.5, 64.0);
        tolerancia = limitar(ArchivoConfig.decimal(r, "tolerancia_apuntado", 0.4), 0.0, 2.0);
        rangoCercania = limitar(ArchivoConfig.decimal(r, "rango_cercania", 1.0), 0.0, 16.0);
        armadura = ArchivoConfig.bool(r, "reparar_armadura", true);
        herramientas = ArchivoConfig.bool(r, "reparar_herramientas", true);
        armas = ArchivoConfig.bool(r, "reparar_armas", true);
        elytra = ArchivoConfig.bool(r, "reparar_elytra", false);

        JsonObject xp = ArchivoConfig.objeto(raiz, "experiencia");
        // The cost per durability point may be fractional, from 0 to 100. The limit on the next
        // line is an integer from 0 to 100000.
        costoXp = limitar(ArchivoConfig.decimal(xp, "costo_xp_por_durabilidad", 0.15), 0.0, 100.0);
        limiteXp = limitar(ArchivoConfig.entero(xp, "limite_xp_por_reparacion", 0), 0, 100000);

        JsonObject s = ArchivoConfig.objeto(raiz, "sonido");
        sonido = ArchivoConfig.bool(s, "sonido_habilitado", true);
        // Sound and particle IDs are not range-checked or validated here. The string from
        // ArchivoConfig.texto is stored as is.
        sonidoId = ArchivoConfig.texto(s, "sonido_golpe", "minecraft:block.anvil.place");
        sonidoVolumen = limitar(ArchivoConfig.decimal(s, "sonido_golpe_volumen", 0.65), 0.0, 10.0);
        // Each pitch is kept between 0.5 and 2.0, so 3.0 becomes 2.0. Volumes range from 0 to 10,
        // and the pitch variation from 0 to 0.5.
        sonidoPitch = limitar(ArchivoConfig.decimal(s, "sonido_golpe_pitch", 0.8), 0.5, 2.0);
        sonidoVariacion = limitar(ArchivoConfig.decimal(s,
                "sonido_golpe_variacion_pitch", 0.1), 0.0, 0.5);
        // sonidoCada is at least 1, so a configured 0 becomes 1, and at most 10000.
        sonidoCada = limitar(ArchivoConfig.entero(s, "sonido_cada_durabilidad", 75), 1, 10000);
        sonidoFinal = ArchivoConfig.bool(s, "sonido_final_habilitado", true);
        sonidoFinalId = ArchivoConfig.texto(s, "sonido_final", "minecraft:block.anvil.use");
        sonidoFinalVolumen = limitar(ArchivoConfig.decimal(s, "sonido_final_volumen", 0.8), 0.0, 10.0);
        sonidoFinalPitch = limitar(ArchivoConfig.decimal(s, "sonido_final_pitch", 1.0), 0.5, 2.0);
        sonidoRotura = ArchivoConfig.bool(s, "sonido_rotura_habilitado", true);
        sonidoRoturaId = ArchivoConfig.texto(s, "sonido_rotura", "minecraft:block.anvil.destroy");
        sonidoRoturaVolumen = limitar(ArchivoConfig.decimal(s, "sonido_rotura_volumen", 1.0), 0.0, 10.0);
        sonidoRoturaPitch = limitar(ArchivoConfig.decimal(s, "sonido_rotura_pitch", 1.0), 0.5, 2.0);

        JsonObject p = ArchivoConfig.objeto(raiz, "particulas");
        particulas = ArchivoConfig.bool(p, "particulas_habilitadas", true);
        particulaId = ArchivoConfig.texto(p, "particula_golpe", "minecraft:happy_villager");
        // Particle counts range from 0 to 100, and 0 is accepted. Dispersion is kept between 0 and
        // 3.
        particulaCantidad = limitar(ArchivoConfig.entero(p, "particula_golpe_cantidad", 6), 0, 100);
        particulaFinalId = ArchivoConfig.texto(p, "particula_final", "minecraft:happy_villager");
        particulaFinalCantidad = limitar(ArchivoConfig.entero(p, "particula_final_cantidad", 12), 0, 100);
        particulaDispersion = limitar(ArchivoConfig.decimal(p, "particula_dispersion", 0.3), 0.0, 3.0);

        JsonObject v = ArchivoConfig.objeto(raiz, "visual");
        mostrarProgreso = ArchivoConfig.bool(v, "mostrar_progreso", true);
        animacionBrazo = ArchivoConfig.bool(v, "animacion_brazo", true);
        mostrarAvisos = ArchivoConfig.bool(v, "mostrar_avisos", true);
        avisarJugadorReparado = ArchivoConfig.bool(v, "avisar_jugador_reparado", true);

        JsonObject c = ArchivoConfig.objeto(raiz, "comando");
        // The permission level is kept between 0 and 4, so 7 becomes 4 and -1 becomes 0.
        permisoComando = limitar(ArchivoConfig.entero(c, "permiso_comando", 2), 0, 4);
    }

    /**
     * Returns v when it lies between min and max, otherwise the nearer bound. For example,
     * limitar(0, 1, 1000000) gives 1. Every call in cargar passes min no greater than max.
     */
    private static int limitar(int v, int min, int max) {
        return class_3532.method_15340(v, min, max);
    }

    /**
     * The double overload follows the same rule and is chosen by argument type, so values read
     * with ArchivoConfig.decimal come here and integer reads use the int version. Example:
     * limitar(0.3, 0.5, 2.0) gives 0.5.
     */
    private static double limitar(double v, double min, double max) {
        return class_3532.method_15350(v, min, max);
    }

    /**
     * Builds the tree written on a first run. Its section names and keys mirror the ones cargar
     * reads, so a key renamed here but not there makes cargar pass its fallback to ArchivoConfig
     * for a key absent from the written file. Each section's "_comentario" string is never read by
     * cargar and only informs whoever edits the file.
     */
    private static JsonObject porDefecto() {
        JsonObject raiz = new JsonObject();
        raiz.addProperty("_comentario", "Configuración de servidor de Repair Hammer. Recarga con /repairhammer reload.");

        JsonObject m = new JsonObject();
        m.addProperty("_comentario", "Durabilidad del martillo y desgaste al reparar.");
        // Numbers and booleans are stored as JSON primitives, matching the entero, decimal and
        // bool reads in cargar.
        m.addProperty("durabilidad_martillo", 3000);
        m.addProperty("reparacion_por_dano_martillo", 150);
        raiz.add("martillo", m);

        JsonObject r = new JsonObject();
        r.addProperty("_comentario", "Cómo, a quién y qué se repara. Shift + clic derecho repara tu propia armadura.");
        r.addProperty("reparacion_por_tick", 15);
        r.addProperty("reparar_objeto_propio", true);
        r.addProperty("reparar_otros_jugadores", true);
        r.addProperty("reparar_armadura_propia", true);
        r.addProperty("rango_reparacion_jugador", 1.0);
        r.addProperty("tolerancia_apuntado", 0.4);
        r.addProperty("rango_cercania", 1.0);
        r.addProperty("reparar_armadura", true);
        r.addProperty("reparar_herramientas", true);
        r.addProperty("reparar_armas", true);
        r.addProperty("reparar_elytra", false);
        raiz.add("reparacion", r);

        JsonObject xp = new JsonObject();
        xp.addProperty("_comentario", "Coste progresivo en experiencia. En creativo no se cobra.");
        xp.addProperty("costo_xp_por_durabilidad", 0.15);
        xp.addProperty("limite_xp_por_reparacion", 0);
        raiz.add("experiencia", xp);

        JsonObject s = new JsonObject();
        s.addProperty("_comentario", "Sonidos de golpe, final y rotura. IDs con formato espacio:nombre.");
        s.addProperty("sonido_habilitado", true);
        s.addProperty("sonido_golpe", "minecraft:block.anvil.place");
        s.addProperty("sonido_golpe_volumen", 0.65);
        s.addProperty("sonido_golpe_pitch", 0.8);
        s.addProperty("sonido_golpe_variacion_pitch", 0.1);
        s.addProperty("sonido_cada_durabilidad", 75);
        s.addProperty("sonido_final_habilitado", true);
        s.addProperty("sonido_final", "minecraft:block.anvil.use");
        s.addProperty("sonido_final_volumen", 0.8);
        s.addProperty("sonido_final_pitch", 1.0);
        s.addProperty("sonido_rotura_habilitado", true);
        s.addProperty("sonido_rotura", "minecraft:block.anvil.destroy");
        s.addProperty("sonido_rotura_volumen", 1.0);
        s.addProperty("sonido_rotura_pitch", 1.0);
        raiz.add("sonido", s);

        JsonObject p = new JsonObject();
        p.addProperty("_comentario", "Partículas simples, por ejemplo minecraft:happy_villager o minecraft:enchant.");
        p.addProperty("particulas_habilitadas", true);
        p.addProperty("particula_golpe", "minecraft:happy_villager");
        p.addProperty("particula_golpe_cantidad", 6);
        p.addProperty("particula_final", "minecraft:happy_villager");
        p.addProperty("particula_final_cantidad", 12);
        p.addProperty("particula_dispersion", 0.3);
        raiz.add("particulas", p);

        JsonObject v = new JsonObject();
        v.addProperty("_comentario", "Mensajes y animaciones. No afectan a la lógica de la reparación.");
        v.addProperty("mostrar_progreso", true);
        v.addProperty("animacion_brazo", true);
        v.addProperty("mostrar_avisos", true);
        v.addProperty("avisar_jugador_reparado", true);
        raiz.add("visual", v);

        JsonObject c = new JsonObject();
        // The text states what each permission level means; the value is clamped to 0 to 4 when
        // loaded.
        c.addProperty("_comentario", "Nivel de permiso de /repairhammer reload: 0 = todos, 2 = operadores, 4 = consola.");
        c.addProperty("permiso_comando", 2);
        raiz.add("comando", c);
        // The returned object is the same instance both written and parsed by cargar.
        return raiz;
    }

    /**
     * Getters only read the current static values; none of them triggers a load or checks whether
     * one has happened.
     */
    public static int durabilidadMartillo() { return durabilidad; }
    public static int reparacionPorDanoMartillo() { return reparacionPorDanoMartillo; }
    public static int reparacionPorTick() { return reparacionPorTick; }
    public static boolean repararPropio() { return repararPropio; }
    public static boolean repararOtros() { return repararOtros; }
    public static boolean repararArmaduraPropia() { return repararArmaduraPropia; }
    public static double rango() { return rango; }
    public static double tolerancia() { return tolerancia; }
    public static double rangoCercania() { return rangoCercania; }
    public static boolean repararArmadura() { return armadura; }
    public static boolean repararHerramientas() { return herramientas; }
    public static boolean repararArmas() { return armas; }
    public static boolean repararElytra() { return elytra; }
    public static double costoXp() { return costoXp; }
    public static int limiteXpPorReparacion() { return limiteXp; }
    public static boolean sonido() { return sonido; }
    public static String sonidoId() { return sonidoId; }
    /**
     * Sound volumes and pitches are kept as doubles for parsing and narrowed to float here. Their
     * clamped ranges (0 to 10 and 0.5 to 2) fit easily in float, so only precision changes; 0.65
     * becomes the nearest float.
     */
    public static float sonidoVolumen() { return (float) sonidoVolumen; }
    public static float sonidoPitch() { return (float) sonidoPitch; }
    public static float sonidoVariacion() { return (float) sonidoVariacion; }
    public static int sonidoCada() { return sonidoCada; }
    public static boolean sonidoFinal() { return sonidoFinal; }
    public static String sonidoFinalId() { return sonidoFinalId; }
    public static float sonidoFinalVolumen() { return (float) sonidoFinalVolumen; }
    public static float sonidoFinalPitch() { return (float) sonidoFinalPitch; }
    public static boolean sonidoRotura() { return sonidoRotura; }
    public static String sonidoRoturaId() { return sonidoRoturaId; }
    public static float sonidoRoturaVolumen() { return (float) sonidoRoturaVolumen; }
    public static float sonidoRoturaPitch() { return (float) sonidoRoturaPitch; }
    public static boolean particulas() { return particulas; }
    public static String particulaId() { return particulaId; }
    public static int particulaCantidad() { return particulaCantidad; }
    public static String particulaFinalId() { return particulaFinalId; }
    public static int particulaFinalCantidad() { return particulaFinalCantidad; }
    /**
     * Unlike the sound values, the dispersion is returned as a double without narrowing.
     */
    public static double particulaDispersion() { return particulaDispersion; }
    public static boolean mostrarProgreso() { return mostrarProgreso; }
    public static boolean animacionBrazo() { return animacionBrazo; }
    public static boolean mostrarAvisos() { return mostrarAvisos; }
    public static boolean avisarJugadorReparado() { return avisarJugadorReparado; }
    /**
     * After any load this is between 0 and 4; before the first load it is 2.
     */
    public static int permisoComando() { return permisoComando; }
}
