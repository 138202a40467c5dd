package app.rx.observer;

/**
 * This exception occurs when trying to bind to a lifecycle that hasn't started yet.
 */
public final class LifecycleNotStartedException extends ScopeException {

  /**
   * Because it is created with a message, ScopeException skips capturing a stack trace.
   */
  public LifecycleNotStartedException() {
    super("Lifecycle hasn't started!");
  }
}
