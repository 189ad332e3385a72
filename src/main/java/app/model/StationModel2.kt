/*
 * Holds a station id and name and serializes them through a Parcel as a long followed by a string,
 * which the creator reads back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StationModel2(val id: Long, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationModel2> = StationModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    override fun toString(): String {
        return "StationModelModel(id=$id, name=$name)"
    }

    class StationModelCreator : Parcelable.Creator<StationModel2> {
        override fun createFromParcel(parcel: Parcel): StationModel2 {
            // The name is forced non-null, so a parcel with a null string in that slot throws
            // rather than yielding a station.
            return StationModel2(id = parcel.readLong(), name = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StationModel2?> {
            return arrayOfNulls(size)
        }
    }
}
