/*
 * Animatable property exposing a ThumbView's thumb position; set needs a non-null Float and goes
 * through setThumbPosition rather than writing the field.
 */
package unnamed;

import android.util.Property;

public final class ThumbPositionProperty extends Property {

    public ThumbPositionProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object object) {
        return ((ThumbView) object).thumbPosition;
    }

    @Override
    public final void set(Object object, Object value) {
        ((ThumbView) object).setThumbPosition(((Float) value).floatValue());
    }
}
