/*
 * Final ProviderBase subclass with only an empty constructor and no behaviour of its own.
 */
package unnamed;

public final class PlainHolder extends ProviderBase {
    public PlainHolder() {
    }
}
