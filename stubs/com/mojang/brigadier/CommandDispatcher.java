package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's CommandDispatcher: a tree of literal commands that runs a typed line. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> raiz = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> comando) {
        raiz.then(comando);
    }

    /** Runs a line for a source; an unknown command, or one whose requirement fails, is refused. */
    public int ejecutar(String linea, S fuente) {
        LiteralArgumentBuilder<S> nodo = raiz;
        for (String palabra : linea.trim().split(" +")) {
            nodo = nodo.hijos.get(palabra);
            if (nodo == null || !nodo.requisito.test(fuente)) {
                // Brigadier throws CommandSyntaxException here; this stub throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("Comando desconocido: " + linea);
            }
        }
        if (nodo.comando == null) {
            throw new IllegalArgumentException("Comando incompleto: " + linea);
        }
        return nodo.comando.run(new CommandContext<>(fuente));
    }
}
