/*
 * Keeps a Maybe scope as a final MaybeSource field that is set once at construction.
 */
package app.rx.observer;

import io.reactivex.Maybe;

import io.reactivex.MaybeSource;

/**
 * Holds a scope source.
 */
public final class SourceHolder {
  public final MaybeSource source;

  public SourceHolder(Maybe source) {
    this.source = source;
  }
}
