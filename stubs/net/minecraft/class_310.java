package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

/** Stand-in for Minecraft's MinecraftClient (class_310): player, screen, ticks and incoming messages. */
public class class_310 {
    private static final class_310 INSTANCIA = new class_310();

    public class_746 field_1724;
    public class_437 field_1755;
    private final class_9779 contador = new class_9779();

    public static class_310 method_1551() {
        return INSTANCIA;
    }

    public void method_1507(class_437 pantalla) {
        field_1755 = pantalla;
        if (pantalla != null) {
            // Screens get a fixed 400 by 300 size; Minecraft sizes them to the window and first
            // removes the old one.
            pantalla.iniciar(this, 400, 300);
        }
    }

    public class_9779 method_60646() {
        return contador;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** An incoming game message; true when it is shown. */
    public boolean recibir(class_2561 mensaje, boolean barraAccion) {
        return ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(mensaje, barraAccion);
    }
}
