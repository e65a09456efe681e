package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for Fabric Loader: the game folder (system property {@code juego.carpeta}), the
 * fabric.mod.json files on the class path and the start of their entry points. The mixins are
 * applied by {@link net.fabricmc.loader.impl.Agente}.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCIA = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCIA;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("juego.carpeta", ".")).resolve("config");
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> descriptores() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader lector = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(lector).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    /**
     * Starts the game: every "main" entry point, then every "client" one. The stand-in is a client
     * with its integrated server in one process.
     */
    public static void arrancar() throws ReflectiveOperationException {
        for (String tipo : List.of("main", "client")) {
            for (JsonObject mod : descriptores()) {
                // Fabric Loader allows the entrypoints object to be absent; here its absence
                // throws.
                JsonArray entradas = mod.getAsJsonObject("entrypoints").getAsJsonArray(tipo);
                for (JsonElement clase : entradas == null ? new JsonArray() : entradas) {
                    // Only class-name strings are read; Fabric Loader also accepts objects with a
                    // value.
                    Object entrada = Class.forName(clase.getAsString()).getDeclaredConstructor().newInstance();
                    if (entrada instanceof ModInitializer inicial) {
                        inicial.onInitialize();
                    } else {
                        ((ClientModInitializer) entrada).onInitializeClient();
                    }
                }
            }
        }
    }
}
