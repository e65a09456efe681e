package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

/** Stand-in for Fabric API's ClientReceiveMessageEvents: a game message is shown only if every listener allows it. */
public final class ClientReceiveMessageEvents {
    public static final Event<AllowGame> ALLOW_GAME = new Event<>(oyentes -> (mensaje, overlay) ->
            oyentes.stream().allMatch(o -> o.allowReceiveGameMessage(mensaje, overlay)));

    private ClientReceiveMessageEvents() {
    }

    @FunctionalInterface
    public interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
