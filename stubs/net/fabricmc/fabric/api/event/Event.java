package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Fabric API's Event: keeps the listeners; its invoker calls them. */
public final class Event<T> {
    private final List<T> oyentes = new ArrayList<>();
    private final Function<List<T>, T> invocador;

    public Event(Function<List<T>, T> invocador) {
        this.invocador = invocador;
    }

    public void register(T oyente) {
        oyentes.add(oyente);
    }

    public T invoker() {
        return invocador.apply(oyentes);
    }
}
