/*
 * Sizes a corner as a fraction of the shorter side of the bounds: percent 0.25 on a 200 by 80 rect
 * gives 20. equals and hashCode depend only on percent.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {

  public final float percent;

  public PercentCornerSize(float percent) {
    this.percent = percent;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    return Math.min(bounds.width(), bounds.height()) * this.percent;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PercentCornerSize) || this.percent != ((PercentCornerSize) other).percent) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
  }

  /**
   * Truncates toward zero: 0.125 prints as 12%.
   */
  @Override
  public final String toString() {
    return ((int) (this.percent * 100.0f)) + "%";
  }
}
