package app.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.rx.observer.ScopeCallable;
import app.rx.observer.SourceHolder;
import io.reactivex.Maybe;

/**
 * Builds a new scope object on every call; nothing is cached per owner.
 */
public final class AutoDisposeProvider {

    // Scope that ends when the owner's lifecycle reaches ON_DESTROY.
    public static SourceHolder of(LifecycleOwner lifecycleOwner) {
        Maybe source =
                Maybe.defer(
                                new ScopeCallable(
                                        AndroidLifecycleScopeProvider.from(
                                                lifecycleOwner.getLifecycle(),
                                                Lifecycle.Event.ON_DESTROY)));
        // Callers get the holder directly and share no state between calls.
        return new SourceHolder(source);
    }

    // The callers name the same scope under several forms; each of them is of(owner).
    public static SourceHolder from(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder bind(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder forOwner(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder scopeOf(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder bindLifecycle(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder provide(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder scope(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }

    public static SourceHolder forActivity(LifecycleOwner lifecycleOwner) {
        return of(lifecycleOwner);
    }
}
