package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Brigadier's LiteralArgumentBuilder: one word of the command tree. */
public class LiteralArgumentBuilder<S> {
    private final String nombre;
    public final Map<String, LiteralArgumentBuilder<S>> hijos = new HashMap<>();
    public Predicate<S> requisito = fuente -> true;
    public Command<S> comando;

    public LiteralArgumentBuilder(String nombre) {
        this.nombre = nombre;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requisito) {
        this.requisito = requisito;
        return this;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> hijo) {
        // A repeated word replaces the earlier child here, while Brigadier merges it into the
        // existing node.
        hijos.put(hijo.nombre, hijo);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> comando) {
        this.comando = comando;
        return this;
    }
}
