package app.rx.observer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Marker stored in a reference once it has been disposed.
 */
public enum DisposedSentinel implements Disposable {
  DISPOSED;

  @Override
  public boolean isDisposed() {
    return true;
  }

  @Override
  public void dispose() {
    // Nothing to do here
  }

  /**
   * Swaps DISPOSED in and disposes whatever it replaced. Only the caller that wins the swap
   * disposes it, and a null value or a repeated call does nothing.
   */
  public static void disposeAndMarkDisposed(
      AtomicReference ref) {
    Disposable current = (Disposable) ref.get();
    if (current != DISPOSED) {
      current = (Disposable) ref.getAndSet(DISPOSED);
      if (current != DISPOSED && current != null) {
        current.dispose();
      }
    }
  }
}
