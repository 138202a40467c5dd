/*
 * Wraps a source so that each subscription goes through a new ScopedObserver. That observer
 * forwards events downstream until the scope Maybe signals, so every subscriber gets its own
 * observer and its own scope subscription.
 */
package app.rx.observer;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Forwards its source through a {@link ScopedObserver} bound to the given scope.
 */
public final class ScopedObservable<T> extends Observable<T> {

  public final ObservableSource<T> source;
  public final MaybeSource<?> scope;

  public ScopedObservable(Observable source, MaybeSource scope) {
    this.source = source;
    this.scope = scope;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public void subscribeActual(Observer<? super T> observer) {
    ((Observable) source).subscribe(new ScopedObserver<>(scope, observer));
  }
}
