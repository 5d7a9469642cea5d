/*
 * Holds an ObjectList plus a shared ServiceNotifier, DEFAULT, which SettingsClickListener uses as
 * a registry lookup key.
 */
package unnamed;

public class ResettableBuffer extends ResettableBase {

  public static final ServiceNotifier DEFAULT = new ServiceNotifier((byte) 19);
  public final ObjectList items = new ObjectList();

  /**
   * An empty list just gets size 0. A non-empty one has its first slot dereferenced through
   * getClass(), then Bridge.handle() is called.
   */
  @Override
  public final void reset() {
    ObjectList list = this.items;
    int count = list.size;
    Object[] buffer = list.elements;

    if (count <= 0) {
      for (int i = 0; i < count; i++) {
        buffer[i] = null;
      }
      list.size = 0;
      return;
    }
    buffer[0].getClass();
    Bridge.handle();
  }
}
