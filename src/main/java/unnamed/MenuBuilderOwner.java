/*
 * Declares one getter returning a float that callers read as a corner inset.
 */
package unnamed;

/**
 * Gives the inset (such as half the stroke width) by which corner sizes are moved.
 */
public interface MenuBuilderOwner {
    float getValue();
}
