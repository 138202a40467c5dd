package app.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j_2;

import com.uber.autodispose.android.lifecycle.a_2;

import app.rx.observer.ScopeCallable;
import app.rx.observer.SourceHolder;
import app.rx.source.CallableSource;

/**
 * Builds a new scope object on every call; nothing is cached per owner.
 */
public final class AutoDisposeProvider {

    // Scope that ends when the owner's lifecycle reaches ON_DESTROY.
    public static SourceHolder of(j_2 lifecycleOwner) {
        CallableSource source =
                new CallableSource<>(
                                new ScopeCallable(
                                        new a_2(
                                                lifecycleOwner.w(),
                                                new a_2.a_3(Lifecycle.Event.ON_DESTROY))));
        // Callers get the holder directly and share no state between calls.
        return new SourceHolder(source);
    }
}
