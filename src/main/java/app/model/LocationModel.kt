/*
 * Parcelable latitude and longitude pair written as two raw doubles with no header, so other
 * models can write it inline and read it back through CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
            // Kotlin evaluates arguments left to right, so the first double read becomes latitude
            // and the second longitude, matching writeToParcel's order.
            override fun createFromParcel(source: Parcel): LocationModel {
                return LocationModel(source.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<LocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
