/*
 * Holds a rating with an id, an overall rate, optional detailed ratings and an optional comment.
 * As a data class it gets equals, hashCode, toString and copy from its four properties, and only
 * the Parcel code is written by hand.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

data class RatingModel(
    val id: Int,
    val globalRate: Int,
    val ratings: RatingsModel?,
    val comment: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * ratings goes behind an int presence flag, but comment is written directly because
     * writeString accepts null and readString returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(globalRate)
        if (ratings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratings.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingModel> = RatingModelCreator()
    }

    class RatingModelCreator: Parcelable.Creator<RatingModel> {
        /**
         * Reads id, globalRate, the presence flag, the optional ratings body and then comment,
         * mirroring the write order; comment has no !!, so a null comment survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): RatingModel {
            return RatingModel(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else RatingsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RatingModel?> {
            return arrayOfNulls(size)
        }
    }
}
