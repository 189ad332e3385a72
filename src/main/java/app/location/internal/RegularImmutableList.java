/*
 * ImmutableList backed directly by an array whose full length is the list size; EMPTY wraps a
 * zero-length array. get reads the slot directly, and copyIntoArray copies in bulk with
 * System.arraycopy. startIndex and endIndex span the whole array from 0 to length, which
 * SubImmutableList builds on.
 */
package app.location.internal;

import com.google.android.gms.internal.measurement.z0_2;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final Object get(int index) {
        z0_2.p(index, this.length);
        Object obj = this.elements[index];
        // Calling getClass() dereferences the element, so a null slot throws NullPointerException
        // instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        int length = this.length;
        System.arraycopy(this.elements, 0, objArr, 0, length);
        return length;
    }

    @Override
    public final int endIndex() {
        return this.length;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

    public RegularImmutableList(Object[] objArr) {
        // The array reference is stored as given, so the list shares it with whoever passed it in.
        this.elements = objArr;
        // The size is the length of the array.
        this.length = objArr.length;
    }
}
