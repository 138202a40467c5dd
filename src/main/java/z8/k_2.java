/*
 * Lazy holder that runs the initializer on the first getValue while b holds the sentinel, stores
 * the result, then drops the initializer. No locking or volatile fields are used, so concurrent
 * first calls can each invoke the initializer.
 */
package z8;

import java.io.Serializable;

// Lazy value without any synchronization
public final class k_2<T> implements c_2<T>, Serializable {
    public kotlin.jvm.functions.Function0<? extends T> a;
    public Object b;

    public k_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        a = initializer;
        b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final T getValue() {
        if (b == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            kotlin.jvm.functions.Function0<? extends T> initializer = a;
            kotlin.jvm.internal.Intrinsics.checkNotNull(initializer);
            b = initializer.invoke();
            a = null;
        }
        return (T) b;
    }

    @Override
    public final String toString() {
        // Shows the placeholder text without running the initializer when no value is stored yet.
        return (b != kotlin.UNINITIALIZED_VALUE.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new a_2<>(getValue());
    }
}
