package app.rx.observer;

import functions.AnswerCallback;

import functions.Predicate;

/**
 * Shared functions for building scope streams.
 */
public final class ScopeFunctions {

  public enum Sentinel {
    INSTANCE
  }

  /**
   * Maps any element to the single Sentinel value.
   */
  public static final AnswerCallback SENTINEL_MAPPER = new AnswerCallback() {
    @Override public Object apply(Object o) throws Exception {
      return Sentinel.INSTANCE;
    }
  };

  /**
   * Passes each Boolean through, and a null value throws when it is unboxed.
   */
  public static final Predicate BOOLEAN_PREDICATE = new Predicate<Boolean>() {
    @Override public boolean test(Boolean o) throws Exception {
      return o;
    }
  };
}
