package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's World (class_1937): solid unit blocks and the sounds played. */
public class class_1937 {
    public final boolean field_9236;
    public final List<class_238> bloques = new ArrayList<>();
    public final List<Sonido> sonidos = new ArrayList<>();

    public class_1937(boolean esCliente) {
        field_9236 = esCliente;
    }

    public record Sonido(class_3414 sonido, class_243 posicion, float volumen, float tono) {
    }

    /** The first block the segment meets, or a miss at its end. */
    public class_3965 method_17742(class_3959 contexto) {
        // Only the listed boxes are traced; the fluid mode, shape mode and entity given to the
        // context play no part.
        class_243 golpe = null;
        for (class_238 bloque : bloques) {
            Optional<class_243> punto = bloque.method_992(contexto.inicio, contexto.fin);
            if (punto.isPresent() && (golpe == null
                    || punto.get().method_1025(contexto.inicio) < golpe.method_1025(contexto.inicio))) {
                golpe = punto.get();
            }
        }
        return golpe == null
                ? new class_3965(contexto.fin, class_239.class_240.field_1333)
                : new class_3965(golpe, class_239.class_240.BLOQUE);
    }

    /**
     * The sound is recorded even for the excluded player; Minecraft's server world does not play
     * it to that player.
     */
    public void method_43128(class_1657 excluido, double x, double y, double z, class_3414 sonido,
                             class_3419 categoria, float volumen, float tono) {
        sonidos.add(new Sonido(sonido, new class_243(x, y, z), volumen, tono));
    }
}
