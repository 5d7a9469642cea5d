package unnamed;

/** A scope that coroutines are launched in (see Flow). */
public interface CoroutineScopeHandle {
}
