/*
 * Compares two Comparable values with the first one's own compareTo, after Kotlin's non-null
 * checks, which throw on a null argument. reversed returns the shared ReverseOrderComparator,
 * whose reversed returns this instance, so flipping the order back and forth allocates nothing.
 */
package util.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // For example, compare(1, 2) returns 1.compareTo(2), a negative value, so the smaller
        // element sorts first.
        return comparable.compareTo(comparable2);
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
