/*
 * Read-only List base: subclasses supply size and get, and searching, equality, hashing and
 * iteration are built from index access. The index-based mutators shown here throw
 * UnsupportedOperationException. Iteration goes through ListIteratorView, which reads elements by
 * position. subList returns this list, the shared EMPTY, or a SubImmutableList view over the same
 * elements, without copying. Searches never find null: indexOf and lastIndexOf return -1 for a
 * null argument, so contains(null) is false.
 */
package app.location.internal;

import com.google.android.gms.internal.measurement.z0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * One iterator shared by every empty list: with size 0, next and previous both throw before
     * position could change.
     */
    public static final ListIteratorView EMPTY_ITERATOR = new ListIteratorView(RegularImmutableList.EMPTY, 0);

    @Override
    @Deprecated
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List list = (List) o;
        // Lists of different sizes are rejected before any element is compared.
        int i = size();
        if (i != list.size()) {
            return false;
        }
        // With a RandomAccess list, elements are compared by index; otherwise both lists are
        // walked with iterators in lockstep.
        if (list instanceof RandomAccess) {
            for (int i2 = 0; i2 < i; i2++) {
                Object obj = get(i2);
                Object obj2 = list.get(i2);
                // Elements match when they are the same reference or equal, so a null only matches
                // a null.
                if (obj != obj2 && (obj == null || !obj.equals(obj2))) {
                    return false;
                }
            }
            return true;
        }
        IndexedListIterator listItr = listIterator(0);
        Iterator it2 = list.iterator();
        while (true) {
            if (!(listItr.hasNext())) {
                // This list is exhausted, so the lists are equal only if the other one is
                // exhausted as well.
                return !it2.hasNext();
            }
            if (!(it2.hasNext())) {
                return false;
            }
            Object next = listItr.next();
            Object next2 = it2.next();
            if (!(next == next2 || (next != null && next.equals(next2)))) {
                return false;
            }
        }
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // This is the List.hashCode formula. Start at 1, then for each element multiply by 31
            // and add its hash. For element hashes 2 and 3: (1*31+2)*31+3 = 1026.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object element) {
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element != null) {
            // Scans from the end, so with duplicates the highest matching index is returned.
            for (int i = size() - 1; i >= 0; i--) {
                if (element.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        z0_2.r(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        // A full range returns this list and an empty range returns EMPTY. Otherwise the result is
        // a view: subList(2, 5) on a 10-element list has length 3 at offset 2.
        if (i == size()) {
            return this;
        }
        return i == 0 ? RegularImmutableList.EMPTY : new SubImmutableList(this, fromIndex, i);
    }

    @Override
    public final ListIteratorView listIterator(int index) {
        int size = size();
        // The index may equal size, which positions the iterator after the last element so that
        // only previous can move it.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(z0_2.s("index", index, size));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ListIteratorView(this, index);
        }
    }
}
