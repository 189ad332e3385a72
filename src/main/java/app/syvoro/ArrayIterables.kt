package app.syvoro

import android.os.Parcel

/**
 * Parcel helpers for lists: the size goes first so the reader knows how many items follow.
 */
object ArrayIterables {
    fun <T> writeSizeAndIterator(items: List<T>, out: Parcel): Iterator<T> {
        out.writeInt(items.size)
        return items.iterator()
    }
}
