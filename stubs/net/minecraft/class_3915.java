package net.minecraft;

/** Stand-in for Minecraft's Property (class_3915). */
public class class_3915 {
    int valor;

    public void method_17404(int valor) {
        this.valor = valor;
    }
}
