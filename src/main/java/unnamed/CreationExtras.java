package unnamed;

/**
 * Extra values handed to a view-model factory along with the class; this project reads none.
 */
public class CreationExtras {
}
