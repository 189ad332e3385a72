/*
 * Connects IndexedListIterator to an ImmutableList by resolving each position through the list's
 * get. The list size is read once, in the constructor.
 */
package app.location.internal;

public final class ListIteratorView extends IndexedListIterator {
    public final ImmutableList list;

    @Override
    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    public ListIteratorView(ImmutableList list, int index) {
        super(list.size(), index);
        this.list = list;
    }
}
