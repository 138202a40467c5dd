package app.rx.observer;

import static app.rx.observer.ExceptionHelper.TERMINATED;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the pending error; taking it marks the holder as terminated.
 */
public final class TerminalErrorHolder extends AtomicReference<Throwable> {
  private static final long serialVersionUID = 3949248817947090603L;

  /**
   * The first call returns the pending error or null, and every later call returns TERMINATED. The
   * plain get skips a write once the holder is terminated.
   */
  public Throwable takeError() {
    final Throwable t = TERMINATED;
    Throwable ex = get();
    if (ex != t) {
      ex = getAndSet(t);
    }
    return ex;
  }
}
