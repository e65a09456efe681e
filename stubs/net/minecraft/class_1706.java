package net.minecraft;

/**
 * Stand-in for Minecraft's AnvilScreenHandler (class_1706): repairs with the item's repair material
 * and adds the enchantments of the same item or of an enchanted book.
 */
public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();

    public class_1706(int id, class_1661 inventario) {
        super(new class_3917<>(), id, inventario, null);
    }

    @Override
    public void method_24928() {
        class_1799 izquierda = field_22480.method_5438(0);
        class_1799 derecha = field_22480.method_5438(1);
        field_7770.method_17404(0);
        if (izquierda.method_7960()) {
            field_22479.method_5447(0, class_1799.field_8037);
            return;
        }
        class_1799 resultado = izquierda.copia();
        boolean cambiado = false;
        if (!derecha.method_7960() && izquierda.method_7909().method_7878(izquierda, derecha)) {
            // A quarter of the max damage per material.
            for (int i = 0; i < derecha.cantidad && resultado.method_7986(); i++) {
                resultado.method_7974(resultado.method_7919() - resultado.danoMaximo() / 4);
                cambiado = true;
            }
        } else if (derecha.method_31574(izquierda.method_7909()) || derecha.method_31574(class_1802.field_8598)) {
            class_9304 extra = class_1890.method_57532(derecha);
            if (!extra.niveles.isEmpty()) {
                class_1890.method_57531(resultado, constructor -> extra.niveles.forEach(constructor::agregar));
                cambiado = true;
            }
        }
        field_22479.method_5447(0, cambiado ? resultado : class_1799.field_8037);
        // Any change costs 1 level here, while Minecraft's anvil adds up costs for repair
        // material, enchantments and prior work.
        field_7770.method_17404(cambiado ? 1 : 0);
    }

    public int coste() {
        return field_7770.valor;
    }
}
