package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's ItemGroupEvents: one event per creative tab, fired when the tab is shown. */
public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTOS = new HashMap<>();

    private ItemGroupEvents() {
    }

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> pestana) {
        return EVENTOS.computeIfAbsent(pestana,
                k -> new Event<>(oyentes -> entradas -> oyentes.forEach(o -> o.modifyEntries(entradas))));
    }

    /** What the host lists when it shows the tab. */
    public static List<class_1935> mostrar(class_5321<class_1761> pestana) {
        FabricItemGroupEntries entradas = new FabricItemGroupEntries();
        modifyEntriesEvent(pestana).invoker().modifyEntries(entradas);
        return entradas.objetos;
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
