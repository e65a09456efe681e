package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry (class_6880): an entry known by its key. */
public record class_6880<T>(class_5321<T> clave) {
    public boolean method_40225(class_5321<T> otra) {
        return clave.equals(otra);
    }
}
