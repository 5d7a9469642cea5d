/*
 * Shared stateless handle used through INSTANCE: dispose does nothing and childCancelled returns
 * false for every cause.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, Handle {

  public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

  @Override 
  public final void dispose() {
  }

  @Override
  public final boolean childCancelled(Throwable cause) {
    return false;
  }

  @Override
  public final String toString() {
    return "NonDisposableHandle";
  }
}
