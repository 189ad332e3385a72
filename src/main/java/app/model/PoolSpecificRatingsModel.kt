/*
 * Holds four per-category rating doubles for a pool and parcels them as four consecutive doubles.
 * PoolRatingsModel writes and reads it inline by calling writeToParcel and CREATOR directly, so
 * this layout has no header and any change shifts everything the outer reader sees after it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PoolSpecificRatingsModel(
    val materialRating: Double,
    val priceRating: Double,
    val locationRating: Double,
    val securityRating: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(materialRating)
        out.writeDouble(priceRating)
        out.writeDouble(locationRating)
        out.writeDouble(securityRating)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PoolSpecificRatingsModel> = PoolSpecificRatingsModelCreator()
    }

    private class PoolSpecificRatingsModelCreator : Parcelable.Creator<PoolSpecificRatingsModel> {
        override fun createFromParcel(parcel: Parcel): PoolSpecificRatingsModel {
            return PoolSpecificRatingsModel(
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PoolSpecificRatingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
