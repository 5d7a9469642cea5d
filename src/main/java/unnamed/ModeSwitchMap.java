/*
 * Table indexed by Mode ordinal: index 1 holds 1 and every other entry holds 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Mode;

    static {
        int[] mapping = new int[Mode.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$Mode = mapping;
    }
}
