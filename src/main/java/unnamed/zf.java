package unnamed;

/** Reports a flag of a function as 1 (set) or 0. */
public interface zf {
    int b();
}
