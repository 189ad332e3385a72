/*
 * Bidirectional list iterator over positions 0 to size, fetching each element through the abstract
 * elementAt. position is the index that next will return next. next reads and then increments,
 * while previous decrements and then reads, so a next followed by a previous returns the same
 * element. size is fixed at construction.
 */
package app.location.internal;

import com.google.android.gms.internal.measurement.z0_2;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
    public final int size;
    public int position;

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // For example, at position 2 this returns element 2 and leaves position at 3.
        return elementAt(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.position);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    public IndexedListIterator(int size, int position) {
        // A starting position equal to size is accepted, which places the iterator past the last
        // element.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(z0_2.s("index", position, size));
        }
        this.size = size;
        this.position = position;
    }
}
