/*
 * Lazy holder where racing threads may each run the initializer, but only the first value stored
 * by compare-and-set is kept and returned to every caller; the initializer is dropped after that
 * store.
 */
package z8;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Lazy value published with compare-and-set; the initializer may run more than once
public final class h_2<T> implements c_2<T>, Serializable {
    /**
     * Updater that performs the atomic swap on field b, which has to be volatile for the updater
     * to accept it.
     */
    public static final AtomicReferenceFieldUpdater<h_2<?>, Object> c = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater
            .newUpdater(h_2.class, Object.class, "b");
    public volatile kotlin.jvm.functions.Function0<? extends T> a;
    public volatile Object b;

    public h_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        a = initializer;
        // b holds kotlin.UNINITIALIZED_VALUE.INSTANCE until a value is published, and any other content is the value itself.
        b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final T getValue() {
        Object b = this.b;
        kotlin.UNINITIALIZED_VALUE j = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        if (b != j) {
            return (T) b;
        }
        // A null here means another thread already stored a value and cleared the initializer, so
        // the code falls through to read b.
        kotlin.jvm.functions.Function0<? extends T> initializer = a;
        if (initializer != null) {
            T o = initializer.invoke();
            AtomicReferenceFieldUpdater c = h_2.c;
            while (true) {
                int i;
                // If the swap fails while b still holds the sentinel the loop retries; if b holds
                // another thread's value, this thread's result is discarded and that value is
                // returned.
                if (c.compareAndSet(this, j, o)) {
                    i = 1;
                } else {
                    if (c.get(this) == j) {
                        continue;
                    }
                    i = 0;
                }
                if (i != 0) {
                    a = null;
                    return o;
                }
                break;
            }
        }
        return (T) this.b;
    }

    @Override
    public final String toString() {
        return (b != kotlin.UNINITIALIZED_VALUE.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serialization writes an a_2 holding the computed value, forcing initialization first.
     */
    private final Object writeReplace() {
        return new a_2<>(getValue());
    }
}
