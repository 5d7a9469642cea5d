package unnamed;

/** A node of a linked list of tracked items. */
public class TrackedItem {
}
