/*
 * Provides one shared TERMINATED throwable that an error holder stores to mark itself finished.
 * Because fillInStackTrace returns without capturing a stack trace, the shared instance is cheap
 * to reuse.
 */
package app.rx.observer;

/**
 * Holds the marker of a terminated {@link TerminalErrorHolder}.
 */
public final class ExceptionHelper {
  public static final TerminatedException TERMINATED = new TerminatedException();

  public static final class TerminatedException extends Throwable {

    public TerminatedException() {
      super("No further exceptions");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
      return this;
    }
  }
}
