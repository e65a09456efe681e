package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1935;

/** Stand-in for Fabric API's FabricItemGroupEntries: collects what the listeners add. */
public class FabricItemGroupEntries implements class_1761.class_7704 {
    final List<class_1935> objetos = new ArrayList<>();

    @Override
    public void method_45421(class_1935 objeto) {
        objetos.add(objeto);
    }
}
