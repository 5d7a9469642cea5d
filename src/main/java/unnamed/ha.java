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
public final class ha extends WallpaperService.Engine {
    public final DarkWallpaperService J;
    /** What the last frame drew. */
    public WallpaperImage C;
    /** The image of C, and the modification time of its file when it was loaded. */
    public Bitmap D;
    public long E;
    /** The colours last reported to the system. */
    public WallpaperColors F;

    public ha(DarkWallpaperService service) {
        service.super();
        J = service;
    }

    /**
     * Reads the slots' settings again and draws a frame.
     */
    public static void g(ha engine) {
        synchronized (engine.J.g) {
            engine.J.g.clear();
        }
        engine.drawFrame();
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        synchronized (J.c) {
            J.c.add(new WeakReference<>(this));
        }
    }

    @Override
    public void onDestroy() {
        synchronized (J.c) {
            J.c.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
        super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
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
        F = currentImage().customWallpaperColors;
        return F;
    }

    public boolean isLockScreen() {
        KeyguardManager keyguard = J.getSystemService(KeyguardManager.class);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public WallpaperImage currentImage() {
        return J.image(J.isNight(), isLockScreen());
    }

    public void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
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
        canvas.drawColor(image.color);
        Bitmap bitmap = bitmap(image);
        if (bitmap != null) {
            float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2f, (canvas.getHeight() - bitmap.getHeight() * scale) / 2f);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(PreferenceHelper.colorFilter(image.brightness, image.contrast));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        C = image;
        if (!Assert.areEqual(image.customWallpaperColors, F)) {
            notifyColorsChanged();
        }
    }

    /**
     * The slot's image, from this engine while its file is unchanged, else from the shared cache,
     * else decoded; blur (0 to 100) shrinks it by a factor of up to 21 before it is enlarged again.
     */
    public Bitmap bitmap(WallpaperImage image) {
        File file = image.imageFile;
        if (file == null) {
            return null;
        }
        long modified = file.lastModified();
        if (D != null && !DarkWallpaperService.m && image.equals(C) && modified == E) {
            return D;
        }
        String key = file.getPath() + "@" + modified + "/" + image.blur;
        bq cached = DarkWallpaperService.o.get(key);
        if (cached == null) {
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
            if (decoded == null) {
                return null;
            }
            if (image.blur > 0) {
                float factor = 1f + image.blur / 5f;
                Bitmap small = Bitmap.createScaledBitmap(decoded, Math.max(1, (int) (decoded.getWidth() / factor)), Math.max(1, (int) (decoded.getHeight() / factor)), true);
                decoded = Bitmap.createScaledBitmap(small, decoded.getWidth(), decoded.getHeight(), true);
            }
            cached = new bq(decoded);
            DarkWallpaperService.o.put(key, cached);
        }
        D = cached.bitmap;
        E = modified;
        return D;
    }
}
