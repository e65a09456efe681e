package com.mojang.brigadier.context;

/** Stand-in for Brigadier's CommandContext: the source that runs the command. */
public class CommandContext<S> {
    private final S fuente;

    public CommandContext(S fuente) {
        this.fuente = fuente;
    }

    public S getSource() {
        return fuente;
    }
}
