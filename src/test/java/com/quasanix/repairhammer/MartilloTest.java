/*
 * Checks the hammer item itself: its maximum damage following the config after a reload, the
 * enchantments it keeps in the inventory and through the anvil, anvil repair with a material, and
 * its tooltip lines. The class_6880 holders are built from enchantment keys so the sets read back
 * with method_57534 can be compared to them directly.
 */
package com.quasanix.repairhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasanix.repairhammer.registry.RegistroObjetos;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MartilloTest {
    private static final class_6880<class_1887> UNBREAKING = new class_6880<>(class_1893.field_9119);
    private static final class_6880<class_1887> MENDING = new class_6880<>(class_1893.field_9101);
    private static final class_6880<class_1887> SHARPNESS =
            new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", "sharpness")));

    @BeforeAll
    static void arrancar() {
        Juego.iniciar();
    }

    @AfterEach
    void porDefecto() throws IOException {
        Juego.configPorDefecto();
    }

    /**
     * Builds an enchantment component starting from class_9304.field_49385, adds each entry at
     * level 1, and stores it on the stack under the given component type; the same stack is
     * returned.
     */
    private static class_1799 encantado(class_1799 stack, class_9331<class_9304> tipo, List<class_6880<class_1887>> lista) {
        class_9304.class_9305 constructor = new class_9304.class_9305(class_9304.field_49385);
        lista.forEach(e -> constructor.agregar(e, 1));
        stack.method_57379(tipo, constructor.construir());
        return stack;
    }

    private static class_1799 martillo(List<class_6880<class_1887>> lista) {
        // Enchantments on the hammer go under field_49633, while the book below stores them under
        // ENCANTAMIENTOS_GUARDADOS.
        return encantado(new class_1799(RegistroObjetos.MARTILLO), class_9334.field_49633, lista);
    }

    private static class_1799 libro(List<class_6880<class_1887>> lista) {
        return encantado(new class_1799(class_1802.field_8598), class_9334.ENCANTAMIENTOS_GUARDADOS, lista);
    }

    @Test
    void enElInventarioSigueLaDurabilidadConfiguradaYSoloGuardaUnbreaking() {
        MinecraftServer servidor = new MinecraftServer();
        class_3222 jugador = servidor.conectar("Steve");
        class_1799 martillo = martillo(List.of(SHARPNESS, UNBREAKING));
        // The hammer sits in slot 5 of the main inventory, not in a hand, so this checks what a
        // server tick does to it there.
        jugador.method_31548().principal.set(5, martillo);

        servidor.tick();
        // After one tick Sharpness is gone and only Unbreaking remains, and the maximum damage is
        // the default 3000.
        assertEquals(Set.of(UNBREAKING), class_1890.method_57532(martillo).method_57534());
        assertEquals(3000, martillo.danoMaximo());

        // Writing the file alone changes nothing; the reload and the next tick bring the maximum
        // to 500.
        Juego.escribir("martillo", "durabilidad_martillo", 500);
        servidor.ejecutar(new class_2168(4), "repairhammer reload");
        servidor.tick();
        assertEquals(500, martillo.danoMaximo());
        servidor.detener();
    }

    @Test
    void yunque() {
        class_1706 yunque = new class_1706(0, new class_1661());
        yunque.ponerEntrada(0, martillo(List.of()));

        // A second hammer carrying Unbreaking gives no result and costs 0.
        yunque.ponerEntrada(1, martillo(List.of(UNBREAKING)));
        assertTrue(yunque.resultado().method_7960());
        assertEquals(0, yunque.coste());

        // A Mending book is refused the same way.
        yunque.ponerEntrada(1, libro(List.of(MENDING)));
        assertTrue(yunque.resultado().method_7960());
        assertEquals(0, yunque.coste());

        yunque.ponerEntrada(1, libro(List.of(SHARPNESS, UNBREAKING)));
        // From a book with Sharpness and Unbreaking, the result keeps only Unbreaking.
        assertEquals(Set.of(UNBREAKING), class_1890.method_57532(yunque.resultado()).method_57534());

        class_1799 danado = new class_1799(RegistroObjetos.MARTILLO);
        danado.method_7974(1000);
        yunque.ponerEntrada(0, danado);
        yunque.ponerEntrada(1, new class_1799(class_1802.field_22020));
        // One field_22020 in the second slot takes 750 off, a quarter of the 3000 maximum, so 1000
        // damage becomes 250.
        assertEquals(250, yunque.resultado().method_7919());
    }

    @Test
    void tooltipDeCuatroLineas() {
        // The tooltip is exactly these four lines, in this order.
        assertEquals(List.of("Hold right-click to repair the item in your other hand",
                        "Aim at a player to repair their armour", "Sneak to repair your own armour",
                        "Costs experience"),
                new class_1799(RegistroObjetos.MARTILLO).tooltip().stream().map(class_2561::cadena).toList());
    }
}
