package app.rx.observer;

import completable.ConcreteSource;

import reactive.SignalSource;

/**
 * Holds a scope source.
 */
public final class SourceHolder {
  public final SignalSource source;

  /**
   * Only the SignalSource view of the given source is kept.
   */
  public SourceHolder(ConcreteSource source) {
    this.source = source;
  }
}
