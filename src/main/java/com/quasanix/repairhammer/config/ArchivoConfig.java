/*
 * Reads and writes JSON configuration files in the loader's config folder and pulls typed values
 * out of parsed objects with fallbacks. leer gives the root object or null, and escribir
 * pretty-prints a tree back to disk. objeto and the four scalar getters let callers walk nested
 * sections without checking for missing keys or wrong types themselves. Read and write errors
 * become null or a logged warning rather than an exception.
 */
package com.quasanix.repairhammer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasanix.repairhammer.RepairHammer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Lectura y escritura de JSON de configuración.
 *
 * <p>Un archivo ilegible o un valor de otro tipo dejan el valor por defecto y, en lectura y escritura,
 * un aviso en el log.
 */
public final class ArchivoConfig {
    /**
     * Pretty printing keeps the written file readable and editable by hand; Gson instances are
     * thread-safe, so one shared instance serves every call.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private ArchivoConfig() {}

    public static Path carpeta() {
        return FabricLoader.getInstance().getConfigDir();
    }

    /** El objeto raíz del archivo, o {@code null} si no existe o no se pudo leer como uno. */
    public static JsonObject leer(Path ruta) {
        // A missing file returns null without a warning, so callers handle it like a broken file
        // but only real read errors reach the log.
        if (!Files.exists(ruta)) {
            return null;
        }
        try (Reader lector = Files.newBufferedReader(ruta, StandardCharsets.UTF_8)) {
            JsonElement elemento = JsonParser.parseReader(lector);
            // Valid JSON that is not an object, such as a bare array or number, also yields null,
            // and nothing is logged.
            return elemento.isJsonObject() ? elemento.getAsJsonObject() : null;
        } catch (Exception e) {
            RepairHammer.LOGGER.warn("No se pudo leer la configuración {}: {}", ruta, e.getMessage());
            return null;
        }
    }

    /**
     * Escribe el objeto con formato legible, creando la carpeta si hace falta.
     */
    public static void escribir(Path ruta, JsonObject raiz) {
        try {
            Files.createDirectories(ruta.getParent());
            try (Writer escritor = Files.newBufferedWriter(ruta, StandardCharsets.UTF_8)) {
                GSON.toJson(raiz, escritor);
            }
        } catch (IOException e) {
            RepairHammer.LOGGER.warn("No se pudo guardar la configuración {}: {}", ruta, e.getMessage());
        }
    }

    /**
     * When the key is absent or not an object, the result is a new empty object that is not
     * attached to raiz, so changes to it are lost unless the caller adds it back.
     */
    public static JsonObject objeto(JsonObject raiz, String clave) {
        JsonElement elemento = raiz.get(clave);
        return elemento != null && elemento.isJsonObject() ? elemento.getAsJsonObject() : new JsonObject();
    }

    /**
     * Gson reads a string primitive with Boolean.parseBoolean, so "yes" or the number 1 gives
     * false, not the default; JSON null is not a primitive and gives the default.
     */
    public static boolean bool(JsonObject objeto, String clave, boolean porDefecto) {
        JsonElement elemento = objeto.get(clave);
        try {
            return elemento != null && elemento.isJsonPrimitive() ? elemento.getAsBoolean() : porDefecto;
        } catch (RuntimeException ignorado) {
            return porDefecto;
        }
    }

    /**
     * A number like 7.8 truncates to 7, the string "12" parses to 12, and a string such as "abc"
     * throws inside Gson and falls back to the default.
     */
    public static int entero(JsonObject objeto, String clave, int porDefecto) {
        JsonElement elemento = objeto.get(clave);
        try {
            return elemento != null && elemento.isJsonPrimitive() ? elemento.getAsInt() : porDefecto;
        } catch (RuntimeException ignorado) {
            return porDefecto;
        }
    }

    public static double decimal(JsonObject objeto, String clave, double porDefecto) {
        JsonElement elemento = objeto.get(clave);
        try {
            return elemento != null && elemento.isJsonPrimitive() ? elemento.getAsDouble() : porDefecto;
        } catch (RuntimeException ignorado) {
            return porDefecto;
        }
    }

    /**
     * Numbers and booleans come back as their text, so 5 gives "5".
     */
    public static String texto(JsonObject objeto, String clave, String porDefecto) {
        JsonElement elemento = objeto.get(clave);
        try {
            return elemento != null && elemento.isJsonPrimitive() ? elemento.getAsString() : porDefecto;
        } catch (RuntimeException ignorado) {
            return porDefecto;
        }
    }
}
