package app.rx.observer;

import androidx.lifecycle.e_2;

import com.uber.autodispose.android.lifecycle.LifecycleEventsObservable;

import functions.AnswerCallback;

/**
 * Provides what {@link ScopeCallable} needs to bind to a lifecycle.
 */
public interface LifecycleScopeProvider<E> {
  /**
   * @return an observable stream of lifecycle events.
   */
  LifecycleEventsObservable lifecycleEvents();

  /**
   * Return the current event of a lifecycle, where {@code null} is a valid response that
   * indicates that the lifecycle hasn't started yet.
   *
   * @return the current lifecycle value, or null
   */
  e_2.a_2 currentLifecycleEvent();

  /**
   * Returns the function that a {@link ScopeCallable} uses to map the current event to the event
   * that future events from {@link #lifecycleEvents()} are compared against.
   *
   * @return the mapping function
   */
  AnswerCallback<E, E> lifecycleMapper();
}
