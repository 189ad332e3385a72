/*
 * Carries four integer rates and implements Parcelable so Android can write them to a Parcel and
 * rebuild them from it.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

data class RatingsModel(val materialRate: Int,
                        val priceRate: Int,
                        val locationRate: Int,
                        val securityRate: Int) : Parcelable {

    /**
     * Reads the four ints in the order writeToParcel writes them. A Parcel stores no field names,
     * so changing the order on one side only would swap the rates.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(materialRate)
            writeInt(priceRate)
            writeInt(locationRate)
            writeInt(securityRate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<RatingsModel> {
        override fun createFromParcel(parcel: Parcel): RatingsModel {
            return RatingsModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
