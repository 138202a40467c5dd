/*
 * Immutable pair of two values with value-based equality, hashing and a "(a, b)" text form.
 */
package z8;

import java.io.Serializable;

public final class f_2<A, B> implements Serializable {
    public final A a;
    public final B b;

    /**
     * The casts are unchecked, so nothing here verifies the arguments against A and B.
     */
    public f_2(Object a, Serializable b) {
        this.a = (A) a;
        this.b = (B) b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(a, other.a)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(b, other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.a;
        // Null parts hash as 0; for part hashes 2 and 5 the result is 2*31+5 = 67.
        int i = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.b;
        return i + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + a + ", " + b + ")";
    }
}
