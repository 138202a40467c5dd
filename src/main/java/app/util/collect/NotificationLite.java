/*
 * Enum whose single COMPLETE value marks completion; ErrorHolder wraps a Throwable as a
 * serializable error marker.
 */
package app.util.collect;

import java.io.Serializable;

public enum NotificationLite {

    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    public static final class ErrorHolder implements Serializable {
        private static final long serialVersionUID = -8759979445933046293L;

        public final Throwable throwable;

        public ErrorHolder(Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ErrorHolder) {
                final ErrorHolder error = (ErrorHolder) obj;
                // Holders are equal when they hold the same throwable or equal ones, so two null
                // throwables also match.
                return throwable == error.throwable
                        || (throwable != null && throwable.equals(error.throwable));
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            // Shows the wrapped throwable's toString inside the brackets.
            return "NotificationLite.Error[" + throwable + "]";
        }
    }

}
