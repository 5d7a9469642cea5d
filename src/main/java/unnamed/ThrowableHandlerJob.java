/*
 * Job that passes each job exception, with its context, to Errors.handleException and reports it
 * handled by returning true.
 */
package unnamed;

public class ThrowableHandlerJob extends HandlerBase {

  @Override
  public final boolean handleJobException(Throwable cause) {
    Errors.handleException(this.context, cause);
    return true;
  }

  public ThrowableHandlerJob(Scope parent, boolean active) {
    super(parent, active);
  }
}
