/*
 * Holds an offset and limit pair and parcels it as two ints, offset first; the creator must read
 * them in that same order or the two values swap.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PaginationModel(val offset: Int, val limit: Int) : Parcelable {

    class PaginationModelCreator : Parcelable.Creator<PaginationModel> {
        override fun createFromParcel(parcel: Parcel): PaginationModel {
            return PaginationModel(
                offset = parcel.readInt(),
                limit = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaginationModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offset)
        dest.writeInt(limit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationModel> = PaginationModelCreator()
    }
}
