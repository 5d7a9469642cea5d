/*
 * Callback that receives an integer type together with an object handle.
 */
package unnamed;

public interface ValueCallback {
    void onValue(int type, Object handle);
}
