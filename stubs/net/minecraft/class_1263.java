package net.minecraft;

/** Stand-in for Minecraft's Inventory (class_1263). */
public interface class_1263 {
    class_1799 method_5438(int ranura);

    void method_5447(int ranura, class_1799 stack);
}
