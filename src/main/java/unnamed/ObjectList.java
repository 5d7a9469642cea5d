/*
 * Appends objects to an array that starts with 16 slots and doubles in length whenever it is full.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable list over an array: the first size slots of elements hold the items.
 */
public final class ObjectList {
    public Object[] elements = new Object[16];
    public int size;

    public final void add(Object item) {
        if (size == elements.length) {
            // Runs only when size equals the length, so capacity goes from 16 to 32 to 64 and no
            // slot is skipped.
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = item;
    }
}
