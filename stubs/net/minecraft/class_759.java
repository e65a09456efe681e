package net.minecraft;

/** Stand-in for Minecraft's HeldItemRenderer (class_759): the offset of the held item. */
public class class_759 {
    public void method_3224(class_4587 pila, class_1306 brazo, float equipar) {
        int lado = brazo == class_1306.field_6183 ? 1 : -1;
        pila.method_46416(lado * 0.56F, -0.52F + equipar * -0.6F, -0.72F);
    }
}
