/*
 * Beyond the smoke checks, writePng hands a caller a fresh ARGB canvas, saves the result and
 * returns the bitmap for pixel checks. screen forces a phone-sized measure and layout on the decor
 * view before drawing it, so the view has a size to draw at.
 */
package com.github.cvzi.darkmodewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.github.cvzi.darkmodewallpaper.activity.MainActivity;
import com.github.cvzi.darkmodewallpaper.activity.MoreSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.WallpaperEngine;

/**
 * The start: both screens through their lifecycle and the wallpaper engine drawing one frame,
 * each written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * The target directory must already exist, or FileOutputStream throws FileNotFoundException;
     * the quality of 100 has no effect because PNG is lossless.
     */
    static Bitmap writePng(String name, int width, int height, java.util.function.Consumer<Canvas> drawer) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawer.accept(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    static Bitmap screen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs pin the root to 1080x1920 whatever size it asks for, and layout then
        // places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return writePng(name, 1080, 1920, root::draw);
    }

    @Test
    public void screensAndEngineStart() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.previewViewDay);
        screen(main, "main.png");

        MoreSettingsActivity settings = Robolectric.buildActivity(MoreSettingsActivity.class).setup().get();
        assertNotNull(settings.binding.statusText);
        screen(settings, "settings.png");

        DarkWallpaperService service = Robolectric.setupService(DarkWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // onCreate(null) prepares the engine so draw has something to paint; the default slot is
        // expected to paint plain white, sampled at pixel (10, 10).
        engine.onCreate(null);
        Bitmap frame = writePng("wallpaper.png", 540, 960, engine::draw);
        assertEquals(Color.WHITE, frame.getPixel(10, 10));
    }
}
