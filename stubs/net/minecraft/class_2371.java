package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for Minecraft's DefaultedList (class_2371): a list filled with a default. */
public class class_2371<E> extends ArrayList<E> {
    /**
     * Unlike vanilla's, this list can grow or shrink.
     */
    public class_2371(int tamano, E defecto) {
        super(Collections.nCopies(tamano, defecto));
    }
}
