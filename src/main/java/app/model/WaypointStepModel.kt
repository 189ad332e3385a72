/*
 * Represents one waypoint step on a route, holding its toll, reduced-speed, location, duration,
 * status and optional energy data. It satisfies RouteStep by deriving isVisible and distance from
 * its own fields. It is parcelled field by field, and each of the two nullable fields is preceded
 * by an int flag: 0 means absent and 1 means present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance2
import app.util.time.Duration

data class WaypointStepModel(
    override val name: String,
    override val address: String,
    val hasTolls: Boolean,
    override val reducedSpeed: RouteStepReducedSpeedModel?,
    override val location: LocationModel,
    val duration: Duration,
    override val status: Distance2,
    val energy: Float?,
) : RouteStep, Parcelable {
    /**
     * Visibility simply mirrors hasTolls.
     */
    override val isVisible: Boolean
        get() = hasTolls

    /**
     * Reports the duration's value instead of storing a separate distance.
     */
    override val distance: Double get() = duration.value

    companion object {
        @JvmField
        val CREATOR = WaypointStepModelCreator()
    }

    class WaypointStepModelCreator : Parcelable.Creator<WaypointStepModel> {
        override fun createFromParcel(parcel: Parcel): WaypointStepModel {
            // Reads fields in writeToParcel's order. Status needs WaypointStepModel's class loader
            // because writeParcelable stored its class name. Each nullable value is read only when
            // the flag before it is non-zero.
            return WaypointStepModel(
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                hasTolls = parcel.readInt() != 0,
                reducedSpeed = if (parcel.readInt() == 0) null else RouteStepReducedSpeedModel.CREATOR.createFromParcel(
                    parcel
                ),
                location = LocationModel.CREATOR.createFromParcel(parcel),
                duration = parcel.readSerializable() as Duration,
                status = parcel.readParcelable<Distance2>(WaypointStepModel::class.java.classLoader)!!,
                energy = if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<WaypointStepModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeInt(if (hasTolls) 1 else 0)

        if (reducedSpeed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reducedSpeed.writeToParcel(dest, flags)
        }

        location.writeToParcel(dest, flags)
        dest.writeSerializable(duration)
        dest.writeParcelable(status, flags)

        // A present energy writes flag 1 followed by the float, while an absent one writes only 0,
        // so the creator reads no float in that case.
        val batteryConsumptionEnergyValue = energy
        if (batteryConsumptionEnergyValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(batteryConsumptionEnergyValue)
        }
    }
}
