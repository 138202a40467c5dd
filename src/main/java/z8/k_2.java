package z8;

import java.io.Serializable;

// Lazy value without any synchronization
public final class k_2<T> implements c_2<T>, Serializable {
    public i9.a_2<? extends T> a;
    public Object b;

    public k_2(i9.a_2<? extends T> initializer) {
        j9.c_2.e(initializer, "initializer");
        a = initializer;
        b = e5.h_2.j;
    }

    @Override
    public final T getValue() {
        // There is no locking, so two threads making the first call at the same time may each run
        // the initializer and overwrite b.
        if (b == e5.h_2.j) {
            i9.a_2<? extends T> initializer = a;
            j9.c_2.c(initializer);
            b = initializer.invoke();
            a = null;
        }
        return (T) b;
    }

    @Override
    public final String toString() {
        return (b != e5.h_2.j ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serializes as a_2 holding the computed value, which forces initialization first.
     */
    private final Object writeReplace() {
        return new a_2<>(getValue());
    }
}
