/*
 * Identifies a pool by id and name, and parcels both in that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PoolInfo(
    val id: Long,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PoolInfo> {
        /**
         * The name was written from a non-null String, so the read asserts it back to non-null.
         */
        override fun createFromParcel(parcel: Parcel): PoolInfo =
            PoolInfo(
                id = parcel.readLong(),
                name = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<PoolInfo?> = arrayOfNulls(size)
    }
}
