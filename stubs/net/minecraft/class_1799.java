package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack (class_1799): item, count and components. */
public final class class_1799 {
    /**
     * The empty stack holds a null item here, so method_7909 on it gives null where Minecraft
     * gives the air item.
     */
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    int cantidad;
    private final Map<class_9331<?>, Object> componentes = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = (class_1792) item;
        cantidad = item == null ? 0 : 1;
        if (item != null && this.item.ajustes.danoMaximo > 0) {
            componentes.put(class_9334.field_50072, this.item.ajustes.danoMaximo);
        }
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || cantidad <= 0;
    }

    public boolean method_31574(class_1792 otro) {
        return item == otro;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> tipo, T porDefecto) {
        return (T) componentes.getOrDefault(tipo, porDefecto);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> tipo, T valor) {
        return (T) componentes.put(tipo, valor);
    }

    public int danoMaximo() {
        return method_57825(class_9334.field_50072, 0);
    }

    public int method_7919() {
        return method_57825(class_9334.DANO, 0);
    }

    public void method_7974(int dano) {
        method_57379(class_9334.DANO, class_3532.method_15340(dano, 0, danoMaximo()));
    }

    public boolean method_7963() {
        return danoMaximo() > 0;
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    public boolean method_7942() {
        return !method_57825(class_9334.field_49633, class_9304.field_49385).niveles.isEmpty();
    }

    /** Wears the stack unless its holder is in creative; at max damage it breaks and becomes empty. */
    public void method_7970(int puntos, class_1309 entidad, class_1304 ranura) {
        // Unlike Minecraft, the points are not cut by unbreaking, and there is no world check,
        // sound or break status; at max damage only the count drops.
        if (!method_7963() || entidad instanceof class_1657 jugador && jugador.method_31549().field_7477) {
            return;
        }
        method_7974(method_7919() + puntos);
        if (method_7919() >= danoMaximo()) {
            cantidad--;
        }
    }

    public class_1799 copia() {
        class_1799 copia = new class_1799(item);
        copia.cantidad = cantidad;
        copia.componentes.putAll(componentes);
        return copia;
    }

    /** The tooltip lines the item adds. */
    public List<class_2561> tooltip() {
        List<class_2561> lineas = new ArrayList<>();
        item.method_7851(this, null, lineas, null);
        return lineas;
    }
}
