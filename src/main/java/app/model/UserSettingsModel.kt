/*
 * Parcelable pair of user unit preferences, with each enum written as its constant name and
 * restored with valueOf in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.DistanceUnit
import app.result.SpeedUnit

data class UserSettingsModel(
    val distanceUnit: DistanceUnit,
    val speedUnit: SpeedUnit,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing names rather than ordinals keeps the parcel readable if constants are reordered,
        // but a renamed or removed constant makes valueOf throw IllegalArgumentException on read.
        dest.writeString(distanceUnit.name)
        dest.writeString(speedUnit.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSettingsModel> = object : Parcelable.Creator<UserSettingsModel> {
            override fun createFromParcel(source: Parcel): UserSettingsModel {
                return UserSettingsModel(
                    distanceUnit = DistanceUnit.valueOf(source.readString()!!),
                    speedUnit = SpeedUnit.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<UserSettingsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
