/*
 * A titled place on a route. The nested location is written inline first, then the title and
 * subtitle, and all three are read back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RoutePlaceModel(
    val location: LocationModel,
    val title: String,
    val subTitle: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(subTitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePlaceModel> = object : Parcelable.Creator<RoutePlaceModel> {
            override fun createFromParcel(parcel: Parcel): RoutePlaceModel {
                return RoutePlaceModel(
                    LocationModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RoutePlaceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
