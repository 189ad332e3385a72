/*
 * Parcels an ad unit together with an optional frequency limit, writing the enum by its constant
 * name and the limit through Java serialization.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AdModel(
    val unit: AdUnit,
    val frequencyLimit: FrequencyLimit?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Because the enum is stored by name, renaming a constant breaks reading existing parcels,
        // and valueOf throws IllegalArgumentException on an unknown name.
        out.writeString(unit.name)
        out.writeSerializable(frequencyLimit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdModel> = AdModelCreator()
    }

    private class AdModelCreator : Parcelable.Creator<AdModel> {
        /**
         * A null limit round-trips as null because the cast targets a nullable type.
         */
        override fun createFromParcel(parcel: Parcel): AdModel =
            AdModel(
                AdUnit.valueOf(parcel.readString()!!),
                parcel.readSerializable() as FrequencyLimit?
            )

        override fun newArray(size: Int): Array<AdModel?> = arrayOfNulls(size)
    }
}
