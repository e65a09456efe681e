package net.minecraft;

/** Stand-in for Minecraft's ItemGroup (class_1761). */
public final class class_1761 {
    private class_1761() {
    }

    public interface class_7704 {
        void method_45421(class_1935 objeto);
    }
}
