package app.rx.observer;

import androidx.lifecycle.e_2;

import com.uber.autodispose.android.lifecycle.LifecycleEventsObservable;

import completable.ErrorResult;

import functions.AnswerCallback;

import operators.EventObservable;
import operators.MapObservable;
import operators.SingleElementObservable;
import operators.WrappedObservable;

import java.util.concurrent.Callable;

/**
 * Resolves the scope that ends once the lifecycle reaches the event its current event maps to.
 */
public final class ScopeCallable implements Callable {

  public final LifecycleScopeProvider source;
  public final boolean requireLifecycle;
  public final boolean delayErrors;

  /**
   * This constructor always sets both flags to true.
   */
  public ScopeCallable(com.uber.autodispose.android.lifecycle.a_2 source) {
    this.source = source;
    this.requireLifecycle = true;
    this.delayErrors = true;
  }

  /**
   * Returns either an ErrorResult or the stream that emits a Sentinel once the target event is
   * reached.
   */
  @Override public Object call() throws Exception {
    final e_2.a_2 currentEvent = source.currentLifecycleEvent();
    // A null current event means the lifecycle hasn't started.
    if (requireLifecycle && currentEvent == null) {
      throw new LifecycleNotStartedException();
    }

    Object correspondingEvents;
    try {
      // A mapper failure other than OutsideScopeException is returned as an ErrorResult rather
      // than thrown.
      correspondingEvents = source.lifecycleMapper().apply(currentEvent);
    } catch (Exception e) {
      // Outside-scope errors are rethrown instead of wrapped
      if(delayErrors && e instanceof OutsideScopeException) {
        throw e;
      }
      return new ErrorResult<>(e);
    }

    final LifecycleEventsObservable aObservable = source.lifecycleEvents();
    AnswerCallback equalityFunction;
    // A Comparable target matches events at or after it, and any other target must be matched
    // exactly by equals.
    if (correspondingEvents instanceof Comparable) {
      equalityFunction = new ComparableMatcher(correspondingEvents);
    } else {
      equalityFunction = new EqualsMatcher(correspondingEvents);
    }

    EventObservable events = new EventObservable<>(aObservable);
    MapObservable matches = new MapObservable<>(events, equalityFunction); // events to booleans
    SingleElementObservable match = new SingleElementObservable<>(matches);
    MapObservable asSentinelStream = new MapObservable<>(match, ScopeFunctions.SENTINEL_MAPPER);

    return new WrappedObservable<>(asSentinelStream);
  }
}
