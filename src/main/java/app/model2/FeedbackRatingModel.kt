/*
 * Carries one user's feedback rating for an incident and moves it through an Android Parcel, field
 * by field in one fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.model.PoolSpecificRatingsModel
import app.time.DateTime

data class FeedbackRatingModel(
    val userName: String?,
    val isAnonymous: Boolean,
    val incidentDate: DateTime?,
    val globalRating: Double,
    val specificRatingsModel: PoolSpecificRatingsModel,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly, because a Parcel is read back by
     * position. isAnonymous is written as an int: 1 for true, 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(userName)
            writeInt(if (isAnonymous) 1 else 0)
            writeSerializable(incidentDate)
            writeDouble(globalRating)
            writeParcelable(specificRatingsModel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackRatingModel> {
        /**
         * Reads the fields back in the order they were written, so any nonzero int becomes true.
         * The nested ratings model is loaded with this class's class loader and asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackRatingModel =
            FeedbackRatingModel(
                userName = parcel.readString(),
                isAnonymous = parcel.readInt() != 0,
                incidentDate = parcel.readSerializable() as DateTime?,
                globalRating = parcel.readDouble(),
                specificRatingsModel = parcel.readParcelable(FeedbackRatingModel::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<FeedbackRatingModel?> = arrayOfNulls(size)
    }
}
