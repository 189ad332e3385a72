/*
 * View onto length elements of a parent ImmutableList starting at offset, sharing the parent's
 * elements and backing array without copying. get shifts each index by offset: with offset 2,
 * index 1 reads parent index 3. startIndex and endIndex add the offset to the parent's own start.
 * subList maps the range back onto the parent, so taking a sublist of a view does not add another
 * level.
 */
package app.location.internal;

import com.google.android.gms.internal.measurement.z0_2;

public final class SubImmutableList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int offset;

    @Override
    public final Object get(int index) {
        z0_2.p(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int endIndex() {
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        z0_2.r(i, i2, this.length);
        // For example, subList(1, 3) on a view at offset 2 becomes parent.subList(3, 5).
        return this.parent.subList(this.offset + i, this.offset + i2);
    }

    public SubImmutableList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
