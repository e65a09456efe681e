package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments with their levels. */
public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public final Map<class_6880<class_1887>, Integer> niveles;

    private class_9304(Map<class_6880<class_1887>, Integer> niveles) {
        this.niveles = Collections.unmodifiableMap(new LinkedHashMap<>(niveles));
    }

    public Set<class_6880<class_1887>> method_57534() {
        return niveles.keySet();
    }

    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> niveles;

        public class_9305(class_9304 base) {
            niveles = new LinkedHashMap<>(base.niveles);
        }

        /** Adds an enchantment, keeping the higher level. */
        public class_9305 agregar(class_6880<class_1887> encantamiento, int nivel) {
            // Unlike Minecraft, levels are not capped at 255, and zero or negative levels are
            // still stored.
            niveles.merge(encantamiento, nivel, Math::max);
            return this;
        }

        public void method_57548(Predicate<class_6880<class_1887>> quitar) {
            niveles.keySet().removeIf(quitar);
        }

        public class_9304 construir() {
            return new class_9304(niveles);
        }
    }
}
