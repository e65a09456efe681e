import com.quasanix.repairhammer.experience.GestorExperiencia;
import com.quasanix.repairhammer.registry.RegistroObjetos;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Example of one repair, doing the host's part on the stand-in: the loader starts the mod, a player
 * with XP holds use with the hammer in one hand and a damaged tool in the other.
 */
public final class Ejemplo {
    private Ejemplo() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        FabricLoader.arrancar();
        MinecraftServer servidor = new MinecraftServer();
        class_3222 jugador = servidor.conectar("Steve");
        // Ten levels give 160 XP in total, more than this repair needs.
        jugador.field_7520 = 10;

        class_1799 herramienta = new class_1799(new class_1792(new class_1792.class_1793().method_7895(250)));
        // 200 damage at the default 15 points a tick takes 14 ticks and costs 200 × 0.15 = 30 XP.
        herramienta.method_7974(200);
        jugador.ponerEnMano(class_1268.field_5808, new class_1799(RegistroObjetos.MARTILLO));
        jugador.ponerEnMano(class_1268.field_5810, herramienta);
        System.out.printf("Antes: daño %d, XP %d%n", herramienta.method_7919(), GestorExperiencia.total(jugador));

        jugador.usar();
        // This loop has no tick limit, so it relies on use stopping once the repair ends or is
        // refused.
        while (jugador.method_6115()) {
            servidor.tick();
        }
        jugador.soltar();

        System.out.printf("Después: daño %d, XP %d%n", herramienta.method_7919(), GestorExperiencia.total(jugador));
        for (class_1657.Mensaje mensaje : jugador.mensajes) {
            System.out.println((mensaje.barraAccion() ? "[barra] " : "[chat] ") + mensaje.texto().cadena());
        }
        servidor.detener();
    }
}
