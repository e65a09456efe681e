/*
 * Creates the single hammer instance when the class loads. registrar then adds it to the item
 * registry under the mod's "martillo" id.
 */
package com.quasanix.repairhammer.registry;

import com.quasanix.repairhammer.RepairHammer;
import com.quasanix.repairhammer.item.MartilloItem;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Registro del objeto del mod.
 */
public final class RegistroObjetos {

    public static final class_1792 MARTILLO = new MartilloItem(
            new class_1792.class_1793()
                    .method_7895(3000)
                    .method_7894(class_1814.field_8904)
                    .method_24359());

    private RegistroObjetos() {
    }

    /**
     * The instance exists as soon as the class loads, but it is only added to the registry when
     * this method is called.
     */
    public static void registrar() {
        class_2378.method_10230(class_7923.field_41178, RepairHammer.id("martillo"), MARTILLO);
    }
}
