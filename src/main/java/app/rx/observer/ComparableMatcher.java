/*
 * Maps an event to true when it compares at or after the stored value; an event that is not
 * Comparable makes the cast throw ClassCastException.
 */
package app.rx.observer;

import io.reactivex.functions.Function;

/** Matches events at or after the given event. */
public final class ComparableMatcher implements Function {

  public final Object value;

  public ComparableMatcher(Object value) {
    this.value = value;
  }

  @SuppressWarnings({"unchecked", "rawtypes"}) @Override public Object apply(Object o) throws Exception {
    final Object newValue = o;
    return ((Comparable) newValue).compareTo(value) >= 0;
  }
}
