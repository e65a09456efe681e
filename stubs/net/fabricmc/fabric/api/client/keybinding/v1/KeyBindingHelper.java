package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper: keeps the bindings so the host can press them. */
public final class KeyBindingHelper {
    public static final List<class_304> TECLAS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 tecla) {
        TECLAS.add(tecla);
        return tecla;
    }
}
