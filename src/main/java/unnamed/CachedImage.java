/*
 * Immutable, so ImageCache can hold the same bitmap either softly or strongly.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded wallpaper image, blur applied, as the caches keep it.
 */
public final class CachedImage {
    public final Bitmap bitmap;

    public CachedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
