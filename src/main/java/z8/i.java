package z8;

import java.io.Serializable;

// Lazy value initialized once under a lock
public final class i<T> implements c_2<T>, Serializable {
    public i9.a_2<? extends T> a;
    public volatile Object b;
    public final Object c;

    public i(i9.a_2 initializer) {
        j9.c_2.e(initializer, "initializer");
        a = initializer;
        b = e5.h_2.j;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // contends with initialization.
        c = this;
    }

    @Override
    public final T getValue() {
        Object b = this.b;
        e5.h_2 j = e5.h_2.j;
        if (b != j) {
            return (T) b;
        }
        Object value;
        synchronized (c) {
            // Re-read under the lock, because another thread may have finished since the unlocked
            // check. This keeps the initializer to a single run.
            value = this.b;
            if (value == j) {
                i9.a_2<? extends T> initializer = a;
                j9.c_2.c(initializer);
                value = initializer.invoke();
                this.b = value;
                a = null;
            }
        }
        return (T) value;
    }

    @Override
    public final String toString() {
        return (b != e5.h_2.j ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public i() {
        throw null;
    }

    private final Object writeReplace() {
        return new a_2<>(getValue());
    }
}
