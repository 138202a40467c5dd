/*
 * Empty iterator shared through INSTANCE. hasNext is always false and next always throws
 * NoSuchElementException. remove is not overridden, so the Iterator default applies and throws
 * UnsupportedOperationException.
 */
package util.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NoOpIterator<E> implements Iterator {
    public static final NoOpIterator INSTANCE = new NoOpIterator<>();

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        throw new NoSuchElementException();
    }
}
