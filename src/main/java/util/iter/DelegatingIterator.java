/*
 * Abstract base that wraps another iterator. hasNext and remove are final and always go to the
 * wrapped iterator. Subclasses may override next, which by default returns the wrapped element
 * cast to E.
 */
package util.iter;

import java.util.Iterator;

public abstract class DelegatingIterator<E> implements Iterator<Object> {
    public final Iterator<Object> delegate;

    public DelegatingIterator(Iterator<E> it) {
        // A null iterator is rejected at construction with a NullPointerException.
        if (it == null) {
            throw new NullPointerException("Iterator must not be null");
        }
        // The unchecked cast stores the iterator as Iterator<Object>; next casts each element back
        // to E, unchecked because of erasure.
        this.delegate = (Iterator<Object>) it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return delegateHasNext();
    }

    @Override // java.util.Iterator
    public E next() {
        return (E) this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        delegateRemove();
    }

    public final boolean delegateHasNext() {
        return this.delegate.hasNext();
    }

    public final void delegateRemove() {
        this.delegate.remove();
    }
}
