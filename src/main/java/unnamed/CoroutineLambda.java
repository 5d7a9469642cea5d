/*
 * An abstract base that holds the completion to resume and a context fixed at construction, which
 * getContext returns.
 */
package unnamed;

/** The base of a suspend lambda: create binds a copy to a completion, invokeSuspend runs its body. */
public abstract class CoroutineLambda implements ContinuationHandle {
    public final ContinuationHandle completion;
    public final Object context;

    public CoroutineLambda(ContinuationHandle completion, Object context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public Object getContext() {
        return context;
    }

    /**
     * Subclasses return a continuation bound to the given completion and argument.
     */
    public abstract ContinuationHandle create(ContinuationHandle completion, Object value);

    /**
     * Subclasses run the lambda's body here with the result it resumes with.
     */
    public abstract Object invokeSuspend(Object result);
}
