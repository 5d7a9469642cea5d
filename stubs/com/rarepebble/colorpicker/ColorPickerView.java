/*
 * Hex text only; alpha is dropped on set and get, unlike the library's picker.
 */
package com.rarepebble.colorpicker;

import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for the colour picker library's view: only the members this project uses. The colour
 * is entered as six hex digits.
 */
public class ColorPickerView extends EditText {
    public ColorPickerView(Context context) {
        super(context);
        setSingleLine();
    }

    /**
     * The entered colour, opaque; text that is no hex number gives black.
     */
    public int getColor() {
        try {
            return 0xFF000000 | Integer.parseInt(getText().toString(), 16);
        } catch (NumberFormatException e) {
            return 0xFF000000;
        }
    }

    public void setColor(int color) {
        setText(String.format("%06X", color & 0xFFFFFF));
    }
}
