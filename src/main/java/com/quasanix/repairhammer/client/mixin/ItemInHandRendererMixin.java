/*
 * Client mixin on class_759 whose handler runs at the head of method_3224. It returns early,
 * letting the original method run, unless a player exists, animacion is on and the player is using
 * a MartilloItem. Only in that case does it apply its own translation and rotation and cancel the
 * original.
 */
package com.quasanix.repairhammer.client.mixin;

import com.quasanix.repairhammer.config.ConfiguracionCliente;
import com.quasanix.repairhammer.item.MartilloItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class ItemInHandRendererMixin {

    // Sustituye la transformación del objeto en mano por un golpe periódico mientras se usa el martillo
    @Inject(method = "method_3224", at = @At("HEAD"), cancellable = true)
    private void repairhammer$animacionGolpe(class_4587 poseStack, class_1306 arm,
            float equipProcess, CallbackInfo ci) {
        class_746 jugador = class_310.method_1551().field_1724;
        if (jugador == null || !ConfiguracionCliente.animacion()) {
            return;
        }
        if (!jugador.method_6115()
                || !(jugador.method_6030().method_7909() instanceof MartilloItem)) {
            return;
        }

        float intensidad = ConfiguracionCliente.intensidad();
        // lado is 1 for class_1306.field_6183 and -1 otherwise, mirroring the x offset between
        // arms.
        int lado = arm == class_1306.field_6183 ? 1 : -1;

        float partialTick = class_310.method_1551().method_60646().method_60637(false);
        // Example: with ticksPorGolpe 5 and field_6012 plus partialTick at 12.5, 12.5 / 5 is 2.5,
        // so fase is 0.5. fase repeats every ticksPorGolpe ticks, and golpe is method_15374 of
        // fase times pi.
        float fase = ((jugador.field_6012 + partialTick) / ConfiguracionCliente.ticksPorGolpe()) % 1.0F;
        float golpe = class_3532.method_15374(fase * (float) Math.PI);

        // Every strike offset is multiplied by golpe times intensidad, so intensidad 0 leaves only
        // the fixed pose and the equip offset. With golpe 1 and intensidad 1, y drops a further
        // 0.08, z moves 0.12 and the rotation is -30 degrees.
        poseStack.method_46416(lado * 0.56F,
                -0.52F + equipProcess * -0.6F - golpe * 0.08F * intensidad,
                -0.72F - golpe * 0.12F * intensidad);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(-golpe * 30.0F * intensidad));

        // Cancelling stops the original transform from being applied on top of this one.
        ci.cancel();
    }
}
