package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's SimpleInventory (class_1277). */
public class class_1277 implements class_1263 {
    private final class_1799[] pilas;

    public class_1277(int tamano) {
        pilas = new class_1799[tamano];
        Arrays.fill(pilas, class_1799.field_8037);
    }

    @Override
    public class_1799 method_5438(int ranura) {
        // A slot out of range throws here, while Minecraft's simple inventory returns an empty
        // stack.
        return pilas[ranura];
    }

    @Override
    public void method_5447(int ranura, class_1799 stack) {
        pilas[ranura] = stack;
    }
}
