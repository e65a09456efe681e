/*
 * Shared setup for the tests: the static initializer makes a temporary game folder, points the
 * juego.carpeta system property at it and starts the loader, once per JVM. The other helpers read
 * and change the JSON config files under that folder's config directory, with or without making
 * the mod reload them.
 */
package com.quasanix.repairhammer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasanix.repairhammer.config.ConfiguracionMartillo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

/** The mod, started once by the stand-in loader in a temporary game folder. */
final class Juego {
    static final Path CARPETA;

    static {
        try {
            CARPETA = Files.createTempDirectory("repairhammer");
            // The property is set before arrancar, so the config paths the mod resolves fall
            // inside the temporary folder.
            System.setProperty("juego.carpeta", CARPETA.toString());
            FabricLoader.arrancar();
        } catch (IOException | ReflectiveOperationException e) {
            // Any failure here fails class initialization, so every test that touches Juego fails
            // instead of running against a half-started game.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Juego() {
    }

    static void iniciar() {
    }

    static Path config(String archivo) {
        return CARPETA.resolve("config").resolve(archivo);
    }

    static JsonObject leer(String archivo) throws IOException {
        // Throws if the file is missing or its top-level value is not a JSON object.
        return JsonParser.parseString(Files.readString(config(archivo))).getAsJsonObject();
    }

    /** Changes one value of the server config file, without reloading it. */
    static void escribir(String seccion, String clave, Object valor) {
        try {
            JsonObject raiz = leer("repairhammer-server.json");
            // toJsonTree keeps the value's JSON type, so a String such as abc is written as text,
            // not as a number; the section must already exist in the file.
            raiz.getAsJsonObject(seccion).add(clave, new Gson().toJsonTree(valor));
            Files.writeString(config("repairhammer-server.json"), raiz.toString());
        } catch (IOException e) {
            // Wrapping the IOException lets callers use this helper without declaring it.
            throw new UncheckedIOException(e);
        }
    }

    /** Changes one value of the server config and reloads it. */
    static void configurar(String seccion, String clave, Object valor) {
        escribir(seccion, clave, valor);
        ConfiguracionMartillo.cargar();
    }

    static void configPorDefecto() throws IOException {
        // Deleting the file before cargar makes the load fall back to defaults, which is how tests
        // undo their config changes.
        Files.deleteIfExists(config("repairhammer-server.json"));
        ConfiguracionMartillo.cargar();
    }

    static String clave(class_2561 texto) {
        // Works only on a text whose content is a class_2588; the cast throws for literal text.
        return ((class_2588) texto.method_10851()).method_11022();
    }

    /** The translation keys of the action-bar messages a player got. */
    static List<String> avisos(class_1657 jugador) {
        // Keeps the order in which the messages arrived and drops the ones that did not go to the
        // action bar.
        return jugador.mensajes.stream().filter(class_1657.Mensaje::barraAccion).map(m -> clave(m.texto())).toList();
    }
}
