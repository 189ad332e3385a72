/*
 * Parcelable pairing of a speed with a position; the speed is stored through the generic
 * parcelable mechanism, while the position is written inline as two doubles.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Speed

data class RouteStepReducedSpeedModel(
    val speed: Speed,
    val position: LocationModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also records the speed's class name, which createFromParcel needs in
        // order to locate its creator through the class loader.
        parcel.writeParcelable(speed, flags)
        position.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStepReducedSpeedModel> =
            object : Parcelable.Creator<RouteStepReducedSpeedModel> {
                // The speed is read first with this class's loader and asserted non-null, and the
                // position's doubles follow, mirroring the write order.
                override fun createFromParcel(parcel: Parcel): RouteStepReducedSpeedModel {
                    return RouteStepReducedSpeedModel(
                        speed = parcel.readParcelable(RouteStepReducedSpeedModel::class.java.classLoader)!!,
                        position = LocationModel.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RouteStepReducedSpeedModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
