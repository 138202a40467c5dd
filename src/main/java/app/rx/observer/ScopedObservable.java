package app.rx.observer;

import reactive.ApiCall;
import reactive.Observer;
import reactive.SignalSource;
import reactive.Source;

/**
 * Forwards its source through a {@link ScopedObserver} bound to the given scope.
 */
public final class ScopedObservable<T> extends ApiCall<T> {

  public final Source<T> source;
  public final SignalSource<?> scope;

  public ScopedObservable(ApiCall source, SignalSource scope) {
    this.source = source;
    this.scope = scope;
  }

  /**
   * Each subscription gets its own ScopedObserver, so the scope is subscribed once for each
   * downstream observer.
   */
  @SuppressWarnings("NullableProblems")
  @Override
  public void subscribeActual(Observer<? super T> observer) {
    ((ApiCall) source).subscribe(new ScopedObserver<>(scope, observer));
  }
}
