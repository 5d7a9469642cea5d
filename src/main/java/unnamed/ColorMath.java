/*
 * Static colour helpers that convert CIE XYZ to an opaque sRGB colour, composite two colours
 * channel by channel using their alphas, and replace a colour's alpha.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static int xyzToColor(double x, double y, double z) {
        // Inputs are on a 0 to 100 scale, hence the division; the rows are the standard XYZ to
        // linear sRGB matrix.
        double linearR = (((3.2406d * x) + (-1.5372d * y)) + (-0.4986d * z)) / 100.0d;
        double linearG = (((-0.9689d * x) + (1.8758d * y)) + (0.0415d * z)) / 100.0d;
        double linearB = (((0.0557d * x) + (-0.204d * y)) + (z * 1.057d)) / 100.0d;
        // Gamma-encodes with exponent 1/2.4 above the 0.0031308 knee and a 12.92 slope below it,
        // so negative values stay negative until clamped to 0.
        double r = linearR > 0.0031308d ? (Math.pow(linearR, 0.4166666666666667d) * 1.055d) - 0.055d : linearR * 12.92d;
        double g = linearG > 0.0031308d ? (Math.pow(linearG, 0.4166666666666667d) * 1.055d) - 0.055d : linearG * 12.92d;
        double b = linearB > 0.0031308d ? (Math.pow(linearB, 0.4166666666666667d) * 1.055d) - 0.055d : linearB * 12.92d;
        int red = (int) Math.round(r * 255.0d);
        if (red < 0) {
            red = 0;
        } else if (red > 255) {
            red = 255;
        }
        int green = (int) Math.round(g * 255.0d);
        if (green < 0) {
            green = 0;
        } else if (green > 255) {
            green = 255;
        }
        int blue = (int) Math.round(b * 255.0d);
        return Color.rgb(red, green, blue >= 0 ? blue > 255 ? 255 : blue : 0);
    }

    /**
     * Weights the first channel by its own alpha and the second only by what the first leaves
     * uncovered, so an opaque first colour wins outright; the numerator peaks near 33 million,
     * well within int range.
     */
    public static int blendChannel(int existingChannel, int alpha, int currentChannel, int newAlpha, int finalAlpha) {
        // Two fully transparent inputs give a final alpha of 0, so the division is skipped and the
        // channel is 0.
        if (finalAlpha == 0) {
            return 0;
        }
        return (((existingChannel * 255) * alpha) + ((currentChannel * newAlpha) * (255 - alpha))) / (finalAlpha * 255);
    }

    public static int blendColors(int existing, int current) {
        int alpha = Color.alpha(current);
        int existingAlpha = Color.alpha(existing);
        int finalAlpha = 255 - ((255 - existingAlpha) * (255 - alpha)) / 255;
        int redChannel = blendChannel(Color.red(existing), existingAlpha, Color.red(current), alpha, finalAlpha);
        int greenChannel = blendChannel(Color.green(existing), existingAlpha, Color.green(current), alpha, finalAlpha);
        return Color.argb(finalAlpha, redChannel, greenChannel, blendChannel(Color.blue(existing), existingAlpha, Color.blue(current), alpha, finalAlpha));
    }

    public static int withAlpha(int color, int a) {
        if (a < 0 || a > 255) {
            Logger.error("alpha must be between 0 and 255.");
            // Out-of-range alpha logs an error and yields 0, which is transparent black.
            return 0;
        }
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
