/*
 * Wraps an iterator and passes hasNext and next through. remove always throws, so the underlying
 * collection cannot be changed through this wrapper. KMappedMarker lets Kotlin treat it as a
 * read-only Iterator.
 */
package util.iter;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator<E> implements Iterator<E>, KMappedMarker {
    public final Iterator<? extends E> delegate;

    /**
     * A null iterator is not checked here; it fails on the first call to hasNext or next.
     */
    public ReadOnlyIterator(Iterator<? extends E> it) {
        this.delegate = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final E next() {
        return this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("remove() is not supported");
    }
}
