/*
 * Carries one page of parcelable items with an optional PaginationModel cursor for fetching
 * further pages. Items are written as a parcelable list, then a 0 or 1 flag, then the cursor's own
 * fields only when the flag is 1.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class PagedList<T: Parcelable>(val items: List<T>, val cursor: PaginationModel?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelableList(items, flags)
        // The flag tells the reader whether cursor fields follow, since the cursor is written
        // inline with no null marker of its own.
        if(cursor == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            cursor.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PagedList<*>> = PagedListCreator()
    }

    private class PagedListCreator : Parcelable.Creator<PagedList<*>> {
        override fun createFromParcel(parcel: Parcel): PagedList<*> {
            // The generic type is erased, so items are read as plain Parcelable and the result is
            // PagedList<*>, which callers must cast.
            val items = mutableListOf<Parcelable>()
            parcel.readParcelableList(items, PagedList::class.java.classLoader)
            return PagedList(
                items,
                if(parcel.readInt() == 0) null else PaginationModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PagedList<*>?> {
            return arrayOfNulls(size)
        }
    }
}
