/*
 * Carries two route avoidance switches, tolls and highways, across a Parcel as two ints.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RouteFormAdvancedGeneralSettingsModel(
    val avoidTolls: Boolean,
    val avoidHighways: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = RouteFormAdvancedGeneralSettingsModelCreator()
    }

    class RouteFormAdvancedGeneralSettingsModelCreator :
        Parcelable.Creator<RouteFormAdvancedGeneralSettingsModel> {
        override fun createFromParcel(parcel: Parcel): RouteFormAdvancedGeneralSettingsModel {
            // Reads avoidTolls first and avoidHighways second, matching writeToParcel; swapping
            // the order on either side would quietly exchange the two settings.
            return RouteFormAdvancedGeneralSettingsModel(
                avoidTolls = parcel.readInt() != 0,
                avoidHighways = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RouteFormAdvancedGeneralSettingsModel?> {
            return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag becomes 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (avoidTolls) 1 else 0)
        dest.writeInt(if (avoidHighways) 1 else 0)
    }
}
