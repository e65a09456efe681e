package net.minecraft;

/** Stand-in for Minecraft's Registries (class_7923), holding the vanilla sounds and particles the config names. */
public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();

    static {
        // Only these entries are registered, unlike Minecraft's full vanilla registries.
        for (String sonido : new String[] {"block.anvil.place", "block.anvil.use", "block.anvil.destroy"}) {
            class_2960 id = class_2960.method_60655("minecraft", sonido);
            class_2378.method_10230(field_41172, id, new class_3414(id));
        }
        class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", "happy_villager"), new class_2400());
        class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", "enchant"), new class_2400());
        // Dust takes a colour and a size, so its type is not an effect by itself.
        class_2378.method_10230(field_41180, class_2960.method_60655("minecraft", "dust"), new class_2396<>());
    }

    private class_7923() {
    }
}
