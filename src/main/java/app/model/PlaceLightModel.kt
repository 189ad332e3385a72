/*
 * Lets a light search result travel in a Parcel, written and read as three strings in the same
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A search result known only by its id and labels; its details are fetched when it is picked.
 */
data class PlaceLightModel(
    val placeId: String,
    override val name: String,
    override val description: String?
) : Place2 {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(name)
        // description may be null, since writeString accepts null and readString returns it.
        // placeId and name, however, are asserted non-null on reading.
        dest.writeString(description)
    }

    private class ParcelCreator : Parcelable.Creator<PlaceLightModel> {
        override fun newArray(size: Int) = arrayOfNulls<PlaceLightModel>(size)

        override fun createFromParcel(source: Parcel) = PlaceLightModel(
            placeId = source.readString()!!,
            name = source.readString()!!,
            description = source.readString()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceLightModel> = ParcelCreator()
    }
}
