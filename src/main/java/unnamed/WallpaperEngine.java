/*
 * Registers itself weakly with the service on create, unregisters on destroy, and redraws when it
 * becomes visible, when its surface changes or when reload is called. Each frame finds the current
 * slot from the service's night flag and the keyguard, paints the slot colour, then scales the
 * slot's bitmap to cover the canvas. A bitmap comes from the engine's last load when possible,
 * otherwise from the service's shared cache, which is keyed by path, modification time and blur.
 * After drawing, the engine asks the system to recompute colours when the slot's custom colours
 * differ from the colours last reported.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.github.cvzi.darkmodewallpaper.DarkWallpaperService;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The wallpaper engine: draws the slot of the service's night mode and of the screen it is on
 * (the lock screen while the keyguard is locked).
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    public final DarkWallpaperService service;
    /** What the last frame drew. */
    public WallpaperImage drawnImage;
    /** The image of drawnImage, and the modification time of its file when it was loaded. */
    public Bitmap loadedBitmap;
    public long loadedModified;
    /** The colours last reported to the system. */
    public WallpaperColors reportedColors;

    public WallpaperEngine(DarkWallpaperService service) {
        service.super();
        this.service = service;
    }

    /**
     * Reads the slots' settings again and draws a frame.
     */
    public static void reload(WallpaperEngine engine) {
        // Holding the images lock keeps other threads from reading the collection while it is
        // cleared.
        synchronized (engine.service.images) {
            engine.service.images.clear();
        }
        engine.drawFrame();
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        synchronized (service.engines) {
            // The weak reference lets the service list engines without keeping a destroyed engine
            // reachable.
            service.engines.add(new WeakReference<>(this));
        }
    }

    @Override
    public void onDestroy() {
        synchronized (service.engines) {
            // Removes this engine and, in the same pass, any reference the garbage collector has
            // already cleared.
            service.engines.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
        super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only becoming visible triggers a draw; when the engine is hidden, nothing is redrawn.
        if (visible) {
            drawFrame();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        drawFrame();
    }

    @Override
    public WallpaperColors onComputeColors() {
        // Recording what was reported lets draw tell later whether the colours have changed.
        reportedColors = currentImage().customWallpaperColors;
        return reportedColors;
    }

    public boolean isLockScreen() {
        KeyguardManager keyguard = service.getSystemService(KeyguardManager.class);
        // If no KeyguardManager is available, the home screen is used.
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public WallpaperImage currentImage() {
        // Both flags are read afresh on every call, so the slot follows night mode and lock state
        // as they change.
        return service.image(service.isNight(), isLockScreen());
    }

    public void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
        // lockCanvas can return null when the surface is not ready, and the frame is then skipped.
        Canvas canvas = holder != null ? holder.lockCanvas() : null;
        if (canvas != null) {
            try {
                draw(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Fills the canvas with the slot's colour, then covers it with the slot's image, centred and
     * filtered by its brightness and contrast. A change of the slot's custom colours is reported.
     */
    public void draw(Canvas canvas) {
        WallpaperImage image = currentImage();
        // The colour shows wherever the bitmap does not cover, and it is the whole frame when
        // there is no image.
        canvas.drawColor(image.color);
        Bitmap bitmap = bitmap(image);
        if (bitmap != null) {
            // Taking the larger ratio makes the bitmap cover the whole canvas: a 1000x500 bitmap
            // on a 1080x1920 canvas gives max(1.08, 3.84) = 3.84, so the height fits and the width
            // overflows.
            float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Centres the scaled bitmap: in the example above the width becomes 1000 * 3.84 =
            // 3840, so x = (1080 - 3840) / 2 = -1380 and y = (1920 - 1920) / 2 = 0.
            matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2f, (canvas.getHeight() - bitmap.getHeight() * scale) / 2f);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(PreferenceHelper.colorFilter(image.brightness, image.contrast));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        // This is set only after bitmap(image) has run, so that call compared against the previous
        // frame's image.
        drawnImage = image;
        // notifyColorsChanged makes the system call onComputeColors again, which updates
        // reportedColors, so this check fires once per change.
        if (!Assert.areEqual(image.customWallpaperColors, reportedColors)) {
            notifyColorsChanged();
        }
    }

    /**
     * The slot's image, from this engine while its file is unchanged, else from the shared cache,
     * else decoded; blur (0 to 100) shrinks it by a factor of up to 21 before it is enlarged again.
     */
    public Bitmap bitmap(WallpaperImage image) {
        File file = image.imageFile;
        // A slot with no image file draws its colour only.
        if (file == null) {
            return null;
        }
        // lastModified returns 0 for a missing file, so a deleted file still produces a key, and
        // decoding then fails and returns null.
        long modified = file.lastModified();
        // The fast path needs all four conditions: a bitmap already loaded, imagesReplaced false,
        // the same image as the last frame and an unchanged modification time.
        if (loadedBitmap != null && !DarkWallpaperService.imagesReplaced && image.equals(drawnImage) && modified == loadedModified) {
            return loadedBitmap;
        }
        // For example, img.png modified at 1700 with blur 20 gives the key "img.png@1700/20", so
        // editing the file or changing the blur misses the cache.
        String key = file.getPath() + "@" + modified + "/" + image.blur;
        CachedImage cached = DarkWallpaperService.imageCache.get(key);
        if (cached == null) {
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
            // A failed decode is not cached, so it is tried again on the next frame.
            if (decoded == null) {
                return null;
            }
            if (image.blur > 0) {
                // factor = 1 + blur / 5: blur 0 skips this step, blur 50 gives 11 and blur 100
                // gives 21.
                float factor = 1f + image.blur / 5f;
                // Each side is divided by the factor and kept at 1 pixel or more: a 1000x500 image
                // at blur 100 shrinks to 47x23, then is scaled back to 1000x500, which softens its
                // detail.
                Bitmap small = Bitmap.createScaledBitmap(decoded, Math.max(1, (int) (decoded.getWidth() / factor)), Math.max(1, (int) (decoded.getHeight() / factor)), true);
                decoded = Bitmap.createScaledBitmap(small, decoded.getWidth(), decoded.getHeight(), true);
            }
            cached = new CachedImage(decoded);
            DarkWallpaperService.imageCache.put(key, cached);
        }
        // A cache hit and a fresh decode both end here, updating the engine's own bitmap and the
        // modification time it matched.
        loadedBitmap = cached.bitmap;
        loadedModified = modified;
        return loadedBitmap;
    }
}
