/*
 * Callers assign the public corner, corner-size and edge fields directly, then call build to get a
 * ShapeAppearance carrying the same twelve references.
 */
package unnamed;

/**
 * Collects the four corners, corner sizes and edges for a ShapeAppearance. The no-argument
 * constructor gives SemicircleShape corners, size 0 and ServiceNotifier kind 0 edges.
 */
public final class ShapeAppearanceBuilder {
  public Assert bottomLeftCorner;
  public CornerSize bottomLeftCornerSize;
  public ServiceNotifier bottomLeftEdge;
  public Assert bottomRightCorner;
  public CornerSize bottomRightCornerSize;
  public ServiceNotifier bottomRightEdge;
  public Assert topLeftCorner;
  public CornerSize topLeftCornerSize;
  public ServiceNotifier topLeftEdge;
  public Assert topRightCorner;
  public CornerSize topRightCornerSize;
  public ServiceNotifier topRightEdge;

  public ShapeAppearanceBuilder() {
    this.topLeftCorner = new SemicircleShape();
    this.topRightCorner = new SemicircleShape();
    this.bottomRightCorner = new SemicircleShape();
    this.bottomLeftCorner = new SemicircleShape();
    this.topLeftCornerSize = new FixedCornerSize(0.0f);
    this.topRightCornerSize = new FixedCornerSize(0.0f);
    this.bottomRightCornerSize = new FixedCornerSize(0.0f);
    this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
    this.topLeftEdge = new ServiceNotifier((byte) 0);
    this.topRightEdge = new ServiceNotifier((byte) 0);
    this.bottomRightEdge = new ServiceNotifier((byte) 0);
    this.bottomLeftEdge = new ServiceNotifier((byte) 0);
  }

  /**
   * Each call returns a new ShapeAppearance but assigns references, so appearances built from one
   * builder share the same corner, size and edge objects. Reassigning a builder field afterwards
   * does not reach earlier results.
   */
  public final ShapeAppearance build() {
    ShapeAppearance appearance = new ShapeAppearance();
    appearance.topLeftCorner = this.topLeftCorner;
    appearance.topRightCorner = this.topRightCorner;
    appearance.bottomRightCorner = this.bottomRightCorner;
    appearance.bottomLeftCorner = this.bottomLeftCorner;
    appearance.topLeftCornerSize = this.topLeftCornerSize;
    appearance.topRightCornerSize = this.topRightCornerSize;
    appearance.bottomRightCornerSize = this.bottomRightCornerSize;
    appearance.bottomLeftCornerSize = this.bottomLeftCornerSize;
    appearance.topLeftEdge = this.topLeftEdge;
    appearance.topRightEdge = this.topRightEdge;
    appearance.bottomRightEdge = this.bottomRightEdge;
    appearance.bottomLeftEdge = this.bottomLeftEdge;
    return appearance;
  }

  /**
   * Leaves all twelve fields null, unlike the no-argument constructor, and never reads its
   * argument. build copies those nulls unless each field is assigned first.
   */
  public ShapeAppearanceBuilder(int unused) {
  }
}
