/*
 * Pairs a numeric id with a Point and sends both through a Parcel, the id as a long and the point
 * as a self-describing Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeSet(val id: Long, val point: Point) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeSet> = FavoriteCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // writeParcelable stores the point's class name ahead of its data, so the reader can
        // locate its creator by name.
        out.writeParcelable(point, flags)
    }

    override fun toString(): String {
        return "FavoriteModel(id=$id, point=$point)"
    }

    class FavoriteCreator : Parcelable.Creator<ChangeSet> {
        override fun createFromParcel(parcel: Parcel): ChangeSet {
            // The ChangeSet class loader is used to resolve the stored point class, and !! turns a
            // null point into an exception.
            return ChangeSet(
                parcel.readLong(),
                parcel.readParcelable<Point>(ChangeSet::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ChangeSet?> {
            return arrayOfNulls(size)
        }
    }
}
