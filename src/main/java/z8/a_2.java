package z8;

import java.io.Serializable;

// Lazy holder whose value is known up front
public final class a_2<T> implements c_2<T>, Serializable {
    /**
     * Fixed at construction, so getValue never computes anything.
     */
    public final T a;

    @Override
    public final String toString() {
        return String.valueOf(a);
    }

    public a_2(T value) {
        a = value;
    }

    @Override
    public final T getValue() {
        return a;
    }
}
