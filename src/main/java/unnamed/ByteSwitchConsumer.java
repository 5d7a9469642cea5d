/*
 * Passes a value from one of four host callbacks to the owner, with mode choosing which: 0 takes a
 * Configuration, 1 an Integer level, 2 a MultiWindowModeInfo and any other mode a
 * PictureInPictureModeInfo. Each branch casts the value, scans owner.store for its first non-null
 * item and calls Bridge.handle() once. If no item is non-null, nothing happens.
 */
package unnamed;

import android.content.res.Configuration;

public final class ByteSwitchConsumer implements ValueConsumer {

  public final byte mode;
  public final ImageHost owner;

  public ByteSwitchConsumer(ImageHost core, byte mode) {
    this.mode = mode;
    this.owner = core;
  }

  @Override // java.util.function.Consumer
  public final void accept(Object val) {
    byte mode = this.mode;
    ImageHost owner2 = this.owner;
    switch (mode) {
      case 0: {
        Configuration configuration = (Configuration) val;
        for (Object item : owner2.store.items()) {
          if (item != null) {
            Bridge.handle();
            break;
          }
        }
        return;
      }
      // Acts only for level 80; any other level returns without scanning the store.
      case 1:
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
        if (((Integer) val).intValue() == 80) {
          for (Object item : owner2.store.items()) {
            if (item == null) {
              continue;
            }
            Bridge.handle();
            return;
          }
        }
        return;
      case 2: {
        boolean active = ((MultiWindowModeInfo) val).active;
        for (Object item : owner2.store.items()) {
          if (item != null) {
            Bridge.handle();
            break;
          }
        }
        return;
      }
      // Also catches every mode above 2 or below 0, so such a mode casts the value to
      // PictureInPictureModeInfo and throws ClassCastException for any other type.
      default: {
        boolean active = ((PictureInPictureModeInfo) val).active;
        for (Object item : owner2.store.items()) {
          if (item != null) {
            Bridge.handle();
            break;
          }
        }
        return;
      }
    }
  }
}
