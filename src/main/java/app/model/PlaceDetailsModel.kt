/*
 * Holds a named place with its position and search bounds. It is serialized by writing the id, the
 * name and the nullable description, and then letting position and bounds append themselves to the
 * same Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceDetailsModel(
    val id: String,
    override val name: String,
    override val description: String?,
    val position: LocationModel,
    val bounds: SearchQuery
) : Place2 {

    /** Where the place is, under the name the search map reads it by. */
    val location: LocationModel get() = position

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        // The nested objects are written inline with no type marker, so the creator must read them
        // back through LocationModel.CREATOR and then SearchQuery.CREATOR, in this same order.
        position.writeToParcel(dest, flags)
        bounds.writeToParcel(dest, flags)
    }

    private class ParcelCreator : Parcelable.Creator<PlaceDetailsModel> {
        override fun newArray(size: Int) = arrayOfNulls<PlaceDetailsModel>(size)

        override fun createFromParcel(source: Parcel) = PlaceDetailsModel(
            id = source.readString()!!,
            name = source.readString()!!,
            description = source.readString(),
            position = LocationModel.CREATOR.createFromParcel(source),
            bounds = SearchQuery.CREATOR.createFromParcel(source)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceDetailsModel> = ParcelCreator()
    }
}
