/*
 * A single-method interface; each implementer decides which callbacks a back press reaches.
 */
package unnamed;

/**
 * Where a back callback is registered: it sends back presses to its callbacks.
 */
public interface CallbackHub {
    void dispatchBack();
}
