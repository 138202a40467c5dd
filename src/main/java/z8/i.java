/*
 * Lazy holder using double-checked locking: a volatile read returns a stored value without
 * locking, otherwise the initializer runs inside a block synchronized on c, which is this object.
 */
package z8;

import java.io.Serializable;

// Lazy value initialized once under a lock
public final class i<T> implements c_2<T>, Serializable {
    public kotlin.jvm.functions.Function0<? extends T> a;
    public volatile Object b;
    public final Object c;

    public i(kotlin.jvm.functions.Function0 initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        a = initializer;
        b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        c = this;
    }

    @Override
    public final T getValue() {
        Object b = this.b;
        kotlin.UNINITIALIZED_VALUE j = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        if (b != j) {
            return (T) b;
        }
        Object value;
        synchronized (c) {
            // Rechecks under the lock because another thread may have stored the value while this
            // one waited, so after a successful run the initializer is not invoked again.
            value = this.b;
            if (value == j) {
                kotlin.jvm.functions.Function0<? extends T> initializer = a;
                kotlin.jvm.internal.Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();
                this.b = value;
                // Cleared only after b is written, so under the lock a is non-null whenever b
                // still holds the sentinel.
                a = null;
            }
        }
        return (T) value;
    }

    @Override
    public final String toString() {
        return (b != kotlin.UNINITIALIZED_VALUE.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public i() {
        throw null;
    }

    private final Object writeReplace() {
        return new a_2<>(getValue());
    }
}
