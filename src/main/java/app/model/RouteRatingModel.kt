/*
 * A route rating whose parts are all optional and default to null. Each enum is parcelled as a 1/0
 * presence marker, followed by its name when present. The comment relies on the parcel's own
 * handling of null strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RouteRatingModel(
    val consumption: ConsumptionLevel? = null,
    val chargingSteps: ChargingStepType? = null,
    val chargingDuration: ConsumptionLevel? = null,
    val comment: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a null consumption with chargingSteps set writes 0, then 1 and the step's
        // name. The reader sees 0 and skips, then reads 1 and the name.
        if (consumption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(consumption.name)
        }

        if (chargingSteps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(chargingSteps.name)
        }

        if (chargingDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(chargingDuration.name)
        }

        out.writeString(comment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RouteRatingModel> {
        override fun createFromParcel(parcel: Parcel): RouteRatingModel {
            // The three markers are read in the order they were written. chargingDuration reuses
            // ConsumptionLevel, so both are restored through the same valueOf.
            return RouteRatingModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ConsumptionLevel.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ChargingStepType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ConsumptionLevel.valueOf(parcel.readString()!!)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RouteRatingModel?> {
            return arrayOfNulls(size)
        }
    }
}
