/*
 * Parcels a pool's overall rating with an optional rating count and an optional breakdown of
 * specific ratings. Each nullable field is preceded by an int flag, 0 for null and 1 for present,
 * and the creator reads each flag and value in exactly the order the writer emits them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PoolRatingsModel(
    val globalRating: Double,
    val globalRatingCount: Int?,
    val specificRatings: PoolSpecificRatingsModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(globalRating)
        // Example: a count of 12 is written as 1 then 12, while a null count is written as the
        // single int 0.
        if(globalRatingCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(globalRatingCount)
        }
        if(specificRatings == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            specificRatings.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PoolRatingsModel> = PoolRatingsModelCreator()
    }

    private class PoolRatingsModelCreator : Parcelable.Creator<PoolRatingsModel> {
        override fun createFromParcel(parcel: Parcel): PoolRatingsModel {
            return PoolRatingsModel(
                parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else PoolSpecificRatingsModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PoolRatingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
