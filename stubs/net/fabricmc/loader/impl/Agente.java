package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader's mixin start: a Java agent that hands every mixin config named in a
 * fabric.mod.json to the real Mixin library and transforms Minecraft's classes as they load.
 */
public final class Agente {
    private Agente() {
    }

    public static void premain(String argumentos, Instrumentation instrumentacion) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject mod : FabricLoader.descriptores()) {
            if (!mod.has("mixins")) {
                continue;
            }
            // Client-only configs apply too: the stand-in is a client with its integrated server.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.isJsonObject()
                        ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        Method irAFase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        irAFase.setAccessible(true);
        irAFase.invoke(null, MixinEnvironment.Phase.INIT);
        irAFase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentacion.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader cargador, String nombre, Class<?> clase, ProtectionDomain dominio,
                                    byte[] bytes) {
                // Only classes under net/minecraft are transformed; Fabric Loader offers every
                // loaded class to Mixin.
                if (nombre == null || !nombre.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String binario = nombre.replace('/', '.');
                    return ServicioMixin.transformador.transformClassBytes(binario, binario, bytes);
                } catch (Throwable t) {
                    // The JVM drops a transformer's exception silently, so it is shown here.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
