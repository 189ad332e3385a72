/*
 * Pairs a reduce-speed switch with a maximum speed and carries both through a Parcel, and the
 * companion keeps a default maximum that toSpeed builds from 130.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance3
import app.units.toSpeed

data class RouteFormAdvancedSpeedSettingsModel(
    val reduceSpeed: Boolean,
    val maximumSpeed: Distance3
) : Parcelable {
    companion object {
        val defaultMaximumSpeed = 130.toSpeed()

        @JvmField
        val CREATOR: Parcelable.Creator<RouteFormAdvancedSpeedSettingsModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RouteFormAdvancedSpeedSettingsModel> {

        override fun createFromParcel(source: Parcel) =
            RouteFormAdvancedSpeedSettingsModel(
                reduceSpeed = source.readInt() != 0,
                maximumSpeed = source.readParcelable<Distance3>(RouteFormAdvancedSpeedSettingsModel::class.java.classLoader)!!
            )

        override fun newArray(size: Int) = arrayOfNulls<RouteFormAdvancedSpeedSettingsModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (reduceSpeed) 1 else 0)
        // Unlike the flag, the speed is written with writeParcelable, which stores its class name
        // first so the creator can rebuild it with this class's loader.
        dest.writeParcelable(maximumSpeed, flags)
    }
}
