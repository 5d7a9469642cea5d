/*
 * Abstract BaseWidget subclass holding one constant, DEFAULT_MODE, set to zero in a static
 * initializer.
 */
package unnamed;

public abstract class ConstantsHolder extends BaseWidget {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
