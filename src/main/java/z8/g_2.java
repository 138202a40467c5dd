/*
 * Static helper a extracts the Throwable from a failure marker and returns null for any other
 * object, including null.
 */
package z8;

import java.io.Serializable;

public final class g_2<T> implements Serializable {
    // Returns the wrapped exception if the value is a failure, otherwise null
    public static final Throwable a(Object o) {
        // Here a_2 resolves to the nested failure class, not the top-level z8.a_2.
        return o instanceof a_2 ? ((a_2) o).a : null;
    }

    public static final class a_2 implements Serializable {
        public final Throwable a;

        /**
         * A null exception is rejected at construction, which lets hashCode call a.hashCode()
         * without a null check.
         */
        public a_2(Throwable exception) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
            a = exception;
        }

        @Override
        public final String toString() {
            return app.util.StringUtils.builder("Failure(").append(a).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof a_2 && kotlin.jvm.internal.Intrinsics.areEqual(a, ((a_2) o).a);
        }

        @Override
        public final int hashCode() {
            return a.hashCode();
        }
    }
}
