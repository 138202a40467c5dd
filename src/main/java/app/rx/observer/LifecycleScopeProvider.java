package app.rx.observer;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

/**
 * Provides what {@link ScopeCallable} needs to bind to a lifecycle.
 */
public interface LifecycleScopeProvider<E> {
  /**
   * @return an observable stream of lifecycle events.
   */
  Observable<Lifecycle.Event> lifecycleEvents();

  /**
   * Return the current event of a lifecycle, where {@code null} is a valid response that
   * indicates that the lifecycle hasn't started yet.
   *
   * @return the current lifecycle value, or null
   */
  Lifecycle.Event currentLifecycleEvent();

  /**
   * Returns the function that a {@link ScopeCallable} uses to map the current event to the event
   * that future events from {@link #lifecycleEvents()} are compared against.
   *
   * @return the mapping function
   */
  Function<E, E> lifecycleMapper();
}
