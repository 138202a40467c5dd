package app.rx.observer;

import io.reactivex.functions.Function;

/** Matches events equal to the given event. */
public final class EqualsMatcher implements Function {

  public final Object value;

  public EqualsMatcher(Object value) {
    this.value = value;
  }

  @Override public Object apply(Object o) throws Exception {
    // A null event throws NullPointerException here.
    return o.equals(value);
  }
}
