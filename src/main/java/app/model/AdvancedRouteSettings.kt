/*
 * Bundles general, network and speed settings with a minimum-energy value for steps, and passes
 * the whole set through a Parcel by nesting each part's own serialization. The parts are written
 * inline as general, networks, speed, then the float. The creator reads them back in that order by
 * calling each part's CREATOR directly. A layout change in any part shifts every value that
 * follows it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AdvancedRouteSettings(
    val general: RouteFormAdvancedGeneralSettingsModel,
    val networks: AdvancedNetworksSettings,
    val speed: RouteFormAdvancedSpeedSettingsModel,
    val stepsMinimumEnergy: Float,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedRouteSettings> = AdvancedRouteSettingsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        general.writeToParcel(out, flags)
        networks.writeToParcel(out, flags)
        speed.writeToParcel(out, flags)
        // The float goes last, so it is read only after all three nested parts have taken their
        // values from the parcel.
        out.writeFloat(stepsMinimumEnergy)
    }

    override fun toString(): String {
        return "RouteFormAdvancedSettingsModel(general=$general, networks=$networks, speed=$speed, stepsMinimumEnergy=$stepsMinimumEnergy)"
    }

    class AdvancedRouteSettingsCreator : Parcelable.Creator<AdvancedRouteSettings> {
        override fun createFromParcel(parcel: Parcel): AdvancedRouteSettings {
            return AdvancedRouteSettings(
                RouteFormAdvancedGeneralSettingsModel.CREATOR.createFromParcel(parcel)!!,
                AdvancedNetworksSettings.CREATOR.createFromParcel(parcel)!!,
                RouteFormAdvancedSpeedSettingsModel.CREATOR.createFromParcel(parcel)!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<AdvancedRouteSettings?> {
            return arrayOfNulls(size)
        }
    }
}
