package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

/** Stand-in for Minecraft's PlayerEntity (class_1657): inventory, experience, messages, use and tick. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventario = new class_1661();
    private final class_1656 habilidades = new class_1656();
    private final class_1796 enfriamientos = new class_1796();
    public int field_7520;
    public float field_7510;
    public final List<Mensaje> mensajes = new ArrayList<>();

    protected class_1657(class_1937 mundo, String nombre) {
        super(mundo, nombre);
    }

    public record Mensaje(class_2561 texto, boolean barraAccion) {
    }

    public class_1661 method_31548() {
        return inventario;
    }

    public class_1656 method_31549() {
        return habilidades;
    }

    public class_1796 method_7357() {
        return enfriamientos;
    }

    @Override
    public class_1799 method_5998(class_1268 mano) {
        // Any selected slot from 0 to 35 is read here, while Minecraft's main hand gives an empty
        // stack unless the selected slot is in the hotbar (0 to 8).
        return mano == class_1268.field_5808
                ? inventario.principal.get(inventario.field_7545) : inventario.manoSecundaria.get(0);
    }

    public void ponerEnMano(class_1268 mano, class_1799 stack) {
        if (mano == class_1268.field_5808) {
            inventario.principal.set(inventario.field_7545, stack);
        } else {
            inventario.manoSecundaria.set(0, stack);
        }
    }

    public int method_7349() {
        if (field_7520 >= 30) {
            return 112 + (field_7520 - 30) * 9;
        }
        return field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    /** Moves the bar by a number of points across level boundaries, never below level 0 with an empty bar. */
    public void method_7255(int puntos) {
        int barra = Math.round(field_7510 * method_7349()) + puntos;
        while (barra < 0 && field_7520 > 0) {
            field_7520--;
            barra += method_7349();
        }
        while (barra >= method_7349()) {
            barra -= method_7349();
            field_7520++;
        }
        field_7510 = Math.max(0, barra) / (float) method_7349();
    }

    public void method_7353(class_2561 texto, boolean barraAccion) {
        mensajes.add(new Mensaje(texto, barraAccion));
    }

    /** Right-click with items: the main hand, then the off hand, until one accepts. */
    public void usar() {
        for (class_1268 mano : class_1268.values()) {
            class_1799 stack = method_5998(mano);
            if (stack.method_7960()) {
                continue;
            }
            class_1271<class_1799> resultado = UseItemCallback.EVENT.invoker().interact(this, mundo, mano);
            if (resultado.tipo() == class_1271.Tipo.PASAR && !enfriamientos.enfriando(stack.method_7909())) {
                resultado = stack.method_7909().method_7836(mundo, this, mano);
            }
            if (resultado.tipo() == class_1271.Tipo.CONSUMIR) {
                return;
            }
        }
    }

    /** Releasing the use button. */
    public void soltar() {
        method_6021();
    }

    /** One tick: cooldowns, every stack of the inventory, then the item in use. */
    public void tick() {
        enfriamientos.tick();
        for (class_2371<class_1799> lista : List.of(inventario.principal, inventario.field_7548, inventario.manoSecundaria)) {
            for (int i = 0; i < lista.size(); i++) {
                class_1799 stack = lista.get(i);
                if (!stack.method_7960()) {
                    stack.method_7909().method_7888(stack, mundo, this, i,
                            lista == inventario.principal && i == inventario.field_7545);
                }
            }
        }
        tickUso();
    }
}
