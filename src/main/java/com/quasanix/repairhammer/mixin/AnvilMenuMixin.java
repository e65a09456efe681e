/*
 * Runs after the anvil computes its output and overrides that output whenever the left input is
 * the hammer. The whole result is discarded, with the cost zeroed, for two right-hand inputs: a
 * second hammer, or the item checked alongside a Mending test. Otherwise the computed result is
 * kept, but any enchantment other than Unbreaking is stripped from it. The inventory tick in
 * MartilloItem applies the same Unbreaking-only rule to hammers outside the anvil.
 */
package com.quasanix.repairhammer.mixin;

import com.quasanix.repairhammer.item.MartilloItem;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Restricciones del yunque cuando la base es el martillo:
 *  - Martillo + martillo o martillo + libro con Mending no dan resultado.
 *  - En el resto de combinaciones, el martillo resultante solo conserva
 *    Óptima Durabilidad.
 */
@Mixin(class_1706.class)
public abstract class AnvilMenuMixin extends class_4861 {

    /**
     * Shadowed cost property of the anvil menu. Setting it to 0 alongside the empty output keeps a
     * forbidden combination from showing a price.
     */
    @Shadow
    @Final
    private class_3915 field_7770;

    protected AnvilMenuMixin(class_3917<?> menuType, int syncId, class_1661 inventory, class_3914 access) {
        super(menuType, syncId, inventory, access);
    }

    /**
     * Injecting at RETURN lets the vanilla calculation fill the output and cost first, so the
     * checks below see and replace its final values.
     */
    @Inject(method = "method_24928", at = @At("RETURN"))
    private void repairhammer$restringirYunque(CallbackInfo ci) {
        class_1799 izquierda = this.field_22480.method_5438(0);
        if (!(izquierda.method_7909() instanceof MartilloItem)) {
            return;
        }

        class_1799 derecha = this.field_22480.method_5438(1);
        // Any hammer on the right is refused whatever its enchantments. For the other item, only
        // copies carrying Mending are refused.
        boolean prohibido = derecha.method_7909() instanceof MartilloItem
                || (derecha.method_31574(class_1802.field_8598) && MartilloItem.tieneMending(derecha));

        if (prohibido) {
            // Sin resultado y sin coste.
            this.field_22479.method_5447(0, class_1799.field_8037);
            this.field_7770.method_17404(0);
            return;
        }

        // El martillo resultante pierde todo encantamiento salvo Óptima
        // Durabilidad.
        class_1799 resultado = this.field_22479.method_5438(0);
        // The vanilla step may leave the output empty, or produce something other than the hammer,
        // when the inputs do not combine. Those outputs pass through unchanged.
        if (resultado.method_7960() || !(resultado.method_7909() instanceof MartilloItem)) {
            return;
        }
        class_9304 encantamientos = resultado.method_57825(class_9334.field_49633, class_9304.field_49385);
        if (encantamientos.method_57534().stream().anyMatch(e -> !e.method_40225(class_1893.field_9119))) {
            class_1890.method_57531(resultado,
                    builder -> builder.method_57548(e -> !e.method_40225(class_1893.field_9119)));
        }
    }
}
