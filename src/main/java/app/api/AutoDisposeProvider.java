/*
 * Builds a SourceHolder around a deferred Maybe over an AutoDispose scope that ends when the given
 * owner's lifecycle reaches ON_DESTROY.
 */
package app.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.rx.observer.ScopeCallable;
import app.rx.observer.SourceHolder;
import io.reactivex.Maybe;

public final class AutoDisposeProvider {

    // Scope that ends when the owner's lifecycle reaches ON_DESTROY.
    public static SourceHolder from(LifecycleOwner lifecycleOwner) {
        // The scope provider is created right away, but Maybe.defer calls ScopeCallable only when
        // the Maybe is subscribed, so the lifecycle is checked at each subscription rather than
        // here.
        Maybe source =
                Maybe.defer(
                                new ScopeCallable(
                                        AndroidLifecycleScopeProvider.from(
                                                lifecycleOwner.getLifecycle(),
                                                Lifecycle.Event.ON_DESTROY)));
        return new SourceHolder(source);
    }
}
