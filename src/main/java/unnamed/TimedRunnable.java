/*
 * Abstract Runnable that stores a start time given at construction, left mutable for subclasses.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
  public long startTime;

  public TimedRunnable(long startTime) {
    this.startTime = startTime;
  }
}
