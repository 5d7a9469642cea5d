package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded wallpaper image, blur applied, as the caches keep it.
 */
public final class bq {
    public final Bitmap bitmap;

    public bq(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
