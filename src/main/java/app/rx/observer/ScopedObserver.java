/*
 * Relays upstream events to a downstream observer until a scope Maybe succeeds, and then disposes
 * the upstream without signalling downstream. upstreamDisposable holds the upstream subscription
 * and also serves as the disposed flag, while downstreamDisposable holds the observer subscribed
 * to the scope. The inherited counter keeps onNext and the terminal events from overlapping, and
 * the error holder collects errors until one is delivered.
 */
package app.rx.observer;

import static app.rx.observer.DisposedSentinel.DISPOSED;
import static app.rx.observer.DisposedSentinel.disposeAndMarkDisposed;
import static app.rx.observer.ExceptionHelper.TERMINATED;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.observers.DisposableMaybeObserver;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.MaybeSource;
import io.reactivex.Observer;

import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards events to the downstream observer until the scope signals, then disposes the upstream.
 * The counter serializes the terminal events with {@link #onNext(Object)}.
 */
public final class ScopedObserver<T> extends AtomicInteger implements Observer, Disposable {

  /**
   * isDisposed checks whether this reference holds DISPOSED. Once a terminal event or dispose sets
   * it, onNext, onError and onComplete return early.
   */
  public final AtomicReference<Disposable> upstreamDisposable = new AtomicReference<>();
  /**
   * Holds the DisposeTriggeredBy observer that is subscribed to the scope.
   */
  public final AtomicReference<Disposable> downstreamDisposable = new AtomicReference<>();
  public final TerminalErrorHolder errors = new TerminalErrorHolder();

  public final MaybeSource<?> scope;
  public final Observer<? super T> downstream;

  public ScopedObserver(MaybeSource<?> scope, Observer<? super T> downstream) {
    this.scope = scope;
    this.downstream = downstream;
  }

  @Override public void onComplete() {
    if (!isDisposed()) {
      upstreamDisposable.lazySet(DISPOSED);
      disposeAndMarkDisposed(downstreamDisposable);

      Observer<? super T> a = downstream;
      TerminalErrorHolder err = errors;
      if (getAndIncrement() == 0) {
        Throwable ex = err.takeError();
        if (ex != null) {
          a.onError(ex);
        } else {
          a.onComplete();
        }
      }
    }
  }

  @Override public void onSubscribe(Disposable disposable) {
    DisposableMaybeObserver<Object> disposeTriggerObserver = new DisposeTriggeredBy();
    // setOnce fails on a second subscription and disposes the new observer, so the scope is
    // subscribed at most once.
    if (EndConsumerHelper.setOnce(downstreamDisposable, disposeTriggerObserver, ScopedObserver.class)) {
      downstream.onSubscribe(this);

      scope.subscribe(disposeTriggerObserver);
      // The upstream is stored last. If the scope succeeds during subscribe, this reference
      // already holds DISPOSED, so setOnce fails and disposes the incoming upstream.
      EndConsumerHelper.setOnce(upstreamDisposable, disposable, ScopedObserver.class);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public void onNext(Object t) {
    if (!isDisposed()) {
      boolean dispose = false;
      Observer<? super T> a = downstream;
      TerminalErrorHolder err = errors;
      if (get() == 0 && compareAndSet(0, 1)) {
        a.onNext((T) t);
        // Example: the counter is 1 here, and a concurrent onComplete raises it to 2 and skips
        // delivery. Decrementing leaves 1, so this thread sends the pending error or the
        // completion instead.
        if (decrementAndGet() != 0) {
          Throwable ex = err.takeError();
          if (ex != null) {
            a.onError(ex);
          } else {
            a.onComplete();
          }

          dispose = true; // Dispose just like onError()
        }
      }

      if (dispose) {
        upstreamDisposable.lazySet(DISPOSED);
        disposeAndMarkDisposed(downstreamDisposable);
      }
    }
  }

  /**
   * Disposes the scope observer and then the upstream. Downstream gets no terminal event, and
   * later callbacks are ignored because isDisposed now returns true.
   */
  @Override public void dispose(){
    disposeAndMarkDisposed(downstreamDisposable);
    disposeAndMarkDisposed(upstreamDisposable);
  }

  @Override
  public void onError(Throwable t) {
    if (!isDisposed()) {
      upstreamDisposable.lazySet(DISPOSED);
      disposeAndMarkDisposed(downstreamDisposable);

      Observer<? super T> a = downstream;
      TerminalErrorHolder err = errors;

      boolean success = false;
      {
        Throwable current, next;
        for (;;) {
          current = err.get();
          // TERMINATED means an error was already taken for delivery, so this error goes to the
          // global RxJavaPlugins handler instead.
          if (current == TERMINATED) {
            success = false;
            break;
          }
          if (current == null) {
            next = t;
          } else {
            // When error A is pending and error B arrives, the holder stores CompositeException(A,
            // B).
            next = new CompositeException(current, t);
          }

          if (err.compareAndSet(current, next)) {
            success = true;
            break;
          }
        }
      }

      if (success) {
        if (getAndIncrement() == 0) {
          a.onError(err.takeError());
        }
      } else {
        RxJavaPlugins.onError(t);
      }
    }
  }

  @Override
  public boolean isDisposed() {
    return upstreamDisposable.get() == DISPOSED;
  }

  /**
   * Observes the scope. Success disposes the upstream with no downstream signal, an error ends the
   * stream through the outer onError, and plain completion leaves the stream running.
   */
  private final class DisposeTriggeredBy extends DisposableMaybeObserver<Object> {
    /**
     * The scope's end signal: the upstream is disposed.
     */
    @Override public void onSuccess(Object o) {
      // Marking this slot DISPOSED first makes the outer disposeAndMarkDisposed calls skip this
      // observer rather than dispose it.
      downstreamDisposable.lazySet(DISPOSED);

      // Dispose upstream
      disposeAndMarkDisposed(upstreamDisposable);
    }

    @Override public void onError(Throwable e) {
      downstreamDisposable.lazySet(DISPOSED);

      ScopedObserver.this.onError(e);
    }

    @Override public void onComplete() {
      downstreamDisposable.lazySet(DISPOSED);
    }
  }
}
