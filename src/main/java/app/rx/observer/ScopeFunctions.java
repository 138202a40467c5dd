/*
 * Supplies two stateless functions for scope streams. One is a predicate that passes only true
 * Booleans, and the other is a mapper that replaces any value with the single Sentinel constant.
 */
package app.rx.observer;

import io.reactivex.functions.Function;

import io.reactivex.functions.Predicate;

/**
 * Shared functions for building scope streams.
 */
public final class ScopeFunctions {

  public enum Sentinel {
    INSTANCE
  }

  public static final Function SENTINEL_MAPPER = new Function() {
    @Override public Object apply(Object o) throws Exception {
      return Sentinel.INSTANCE;
    }
  };

  public static final Predicate BOOLEAN_PREDICATE = new Predicate<Boolean>() {
    @Override public boolean test(Boolean o) throws Exception {
      return o;
    }
  };
}
