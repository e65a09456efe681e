package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's TranslatableTextContent (class_2588), read through each mod's en_us.json. */
public class class_2588 implements class_7417 {
    private static Map<String, String> idioma;

    private final String clave;
    private final Object[] argumentos;

    public class_2588(String clave, Object[] argumentos) {
        this.clave = clave;
        this.argumentos = argumentos;
    }

    public String method_11022() {
        return clave;
    }

    @Override
    public String cadena() {
        Object[] valores = Arrays.stream(argumentos).map(a -> a instanceof class_2561 t ? t.cadena() : a).toArray();
        // String.format also formats specifiers other than %s and %n$s, where Minecraft's
        // translation refuses them and shows the raw pattern; too few arguments make String.format
        // throw.
        return String.format(Locale.ROOT, idioma().getOrDefault(clave, clave), valores);
    }

    private static synchronized Map<String, String> idioma() {
        if (idioma == null) {
            idioma = new HashMap<>();
            for (JsonObject mod : FabricLoader.descriptores()) {
                String ruta = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                try (InputStream entrada = class_2588.class.getResourceAsStream(ruta)) {
                    if (entrada != null) {
                        Reader lector = new InputStreamReader(entrada, StandardCharsets.UTF_8);
                        JsonParser.parseReader(lector).getAsJsonObject().entrySet()
                                .forEach(e -> idioma.put(e.getKey(), e.getValue().getAsString()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return idioma;
    }
}
