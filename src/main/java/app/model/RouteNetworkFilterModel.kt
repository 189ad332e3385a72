/*
 * Carries a network filter, made of an id and an optional name, across a Parcel by writing the
 * long id and then the string name, and reading them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RouteNetworkFilterModel(
    val id: Long,
    val name: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeLong(id)
        // writeString and readString carry a null name through on their own, so no presence flag
        // is needed.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteNetworkFilterModel> = RouteNetworkFilterCreator()
    }

    class RouteNetworkFilterCreator : Parcelable.Creator<RouteNetworkFilterModel> {
        override fun createFromParcel(parcel: Parcel): RouteNetworkFilterModel {
            return RouteNetworkFilterModel(
                id = parcel.readLong(),
                name = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RouteNetworkFilterModel?> = arrayOfNulls(size)
    }
}
