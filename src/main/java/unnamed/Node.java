package unnamed;

/** The list of tracked items an ItemSource holds; its head is itself a TrackedItem. */
public class Node extends TrackedItem {
}
