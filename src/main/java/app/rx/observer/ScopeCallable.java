package app.rx.observer;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.internal.operators.maybe.MaybeError;

import io.reactivex.functions.Function;

import io.reactivex.Maybe;
import io.reactivex.Observable;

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
  public ScopeCallable(AndroidLifecycleScopeProvider source) {
    this.source = source;
    this.requireLifecycle = true;
    this.delayErrors = true;
  }

  /**
   * Returns either a MaybeError or the stream that emits a Sentinel once the target event is
   * reached.
   */
  @Override public Object call() throws Exception {
    final Lifecycle.Event currentEvent = (Lifecycle.Event) source.peekLifecycle();
    // A null current event means the lifecycle hasn't started.
    if (requireLifecycle && currentEvent == null) {
      throw new LifecycleNotStartedException();
    }

    Object correspondingEvents;
    try {
      // A mapper failure other than OutsideScopeException is returned as a MaybeError rather
      // than thrown.
      correspondingEvents = source.correspondingEvents().apply(currentEvent);
    } catch (Exception e) {
      // Outside-scope errors are rethrown instead of wrapped
      if(delayErrors && e instanceof com.uber.autodispose.OutsideScopeException) {
        throw e;
      }
      return new MaybeError<>(e);
    }

    final Observable aObservable = source.lifecycle();
    Function equalityFunction;
    // A Comparable target matches events at or after it, and any other target must be matched
    // exactly by equals.
    if (correspondingEvents instanceof Comparable) {
      equalityFunction = new ComparableMatcher(correspondingEvents);
    } else {
      equalityFunction = new EqualsMatcher(correspondingEvents);
    }

    // The first event is the current one, replayed on subscription.
    Observable events = aObservable.skip(1);
    // Only events that match end the scope.
    Observable matches = events.map(equalityFunction).filter(ScopeFunctions.BOOLEAN_PREDICATE); // events to booleans
    Observable asSentinelStream = matches.map(ScopeFunctions.SENTINEL_MAPPER);
    Maybe match = asSentinelStream.firstElement();

    return match;
  }
}
