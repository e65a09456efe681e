package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

/** Stand-in for Minecraft's server: one world and its players, the commands, ticks and stop. */
public class MinecraftServer {
    public final class_3218 mundo = new class_3218();
    private final class_3324 gestorJugadores = new class_3324(mundo.method_18456());
    private final CommandDispatcher<class_2168> comandos = new CommandDispatcher<>();

    /** Starting the server registers the commands. */
    public MinecraftServer() {
        // Passes null registry access, where Fabric supplies a real one.
        CommandRegistrationCallback.EVENT.invoker().register(comandos, null, class_2170.class_5364.INTEGRADO);
    }

    public class_3324 method_3760() {
        return gestorJugadores;
    }

    public class_3222 conectar(String nombre) {
        class_3222 jugador = new class_3222(this, nombre);
        mundo.method_18456().add(jugador);
        return jugador;
    }

    public void desconectar(class_3222 jugador) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(jugador), this);
        mundo.method_18456().remove(jugador);
    }

    public void tick() {
        List.copyOf(mundo.method_18456()).forEach(class_1657::tick);
    }

    /** Runs a typed command line for a source. */
    public int ejecutar(class_2168 fuente, String linea) {
        return comandos.ejecutar(linea, fuente);
    }

    public void detener() {
        // Only fires the stop event; nothing is shut down here.
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
