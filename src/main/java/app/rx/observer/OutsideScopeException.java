package app.rx.observer;

/**
 * Scope error that {@link ScopeCallable} rethrows instead of wrapping.
 */
public final class OutsideScopeException extends ScopeException {
}
