/*
 * Holds a station manufacturer's id and name and moves them through a Parcel as a long followed by
 * a string, which the nested creator reads back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StationManufacturerModel(
    val id: Long,
    val name: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = StationManufacturerModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    class StationManufacturerModelCreator : Parcelable.Creator<StationManufacturerModel> {
        override fun createFromParcel(parcel: Parcel): StationManufacturerModel {
            // The !! throws a NullPointerException if the parcel held a null string for name.
            return StationManufacturerModel(
                id = parcel.readLong(),
                name = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StationManufacturerModel?> {
            return arrayOfNulls(size)
        }
    }
}
