package app.rx.observer;

/**
 * Base exception for scoping errors.
 */
public class ScopeException extends RuntimeException {
  /** 0 for exceptions created with a message, 1 otherwise. */
  public final int kind;

  public ScopeException(String message) {
    super(message);
    kind = 0;
  }

  public ScopeException() {
    // Throwable's constructor already calls fillInStackTrace while kind still reads 0, which skips
    // the capture.
    super();
    kind = 1;
    // The stack trace is recorded once the kind is known.
    fillInStackTrace();
  }

  /**
   * Exceptions created with a message don't capture a stack trace.
   */
  @SuppressWarnings("sync-override") @Override public final Throwable fillInStackTrace() {
    synchronized (this) {
      switch (kind) {
        case 0:
          return this;
        default:
          return super.fillInStackTrace();
      }
    }
  }
}
