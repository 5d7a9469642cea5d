/*
 * Displays a slot's image scaled to fill the view, decoding the file on the calling thread each
 * time setFile is called.
 */
package com.github.cvzi.darkmodewallpaper.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a slot's image over the slot's colour.
 */
public class PreviewView extends ImageView {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Shows the file's image, or none when the file does not exist.
     */
    public void setFile(File file) {
        // A file that can't be decoded also yields null, leaving the view empty.
        setImageBitmap(file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null);
    }
}
