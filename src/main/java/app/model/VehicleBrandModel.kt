/*
 * Parcels a vehicle brand as its numeric id followed by its name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleBrandModel(val id: Long, val name: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleBrandModel> = VehicleBrandModelCreator()
    }

    private class VehicleBrandModelCreator : Parcelable.Creator<VehicleBrandModel> {
        override fun createFromParcel(parcel: Parcel): VehicleBrandModel {
            // Reads the id and then the name to match the writer, and a null name fails the !!
            // assertion with NullPointerException.
            return VehicleBrandModel(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VehicleBrandModel?> {
            return arrayOfNulls(size)
        }
    }
}
