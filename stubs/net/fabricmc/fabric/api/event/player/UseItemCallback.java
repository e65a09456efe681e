package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/** Stand-in for Fabric API's UseItemCallback: the first result other than pass ends the use there. */
@FunctionalInterface
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(oyentes -> (jugador, mundo, mano) -> {
        for (UseItemCallback oyente : oyentes) {
            class_1271<class_1799> resultado = oyente.interact(jugador, mundo, mano);
            if (resultado.tipo() != class_1271.Tipo.PASAR) {
                return resultado;
            }
        }
        return class_1271.method_22430(class_1799.field_8037);
    });

    class_1271<class_1799> interact(class_1657 player, class_1937 world, class_1268 hand);
}
