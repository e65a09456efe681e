package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemCooldownManager (class_1796). */
public class class_1796 {
    private final Map<class_1792, Integer> restantes = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) {
        restantes.put(item, ticks);
    }

    public boolean enfriando(class_1792 item) {
        return restantes.containsKey(item);
    }

    void tick() {
        restantes.replaceAll((item, ticks) -> ticks - 1);
        restantes.values().removeIf(ticks -> ticks <= 0);
    }
}
