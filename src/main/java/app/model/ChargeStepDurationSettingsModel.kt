/*
 * Wraps a single Duration as a charge step setting that can be put in a Parcel, storing it through
 * Java serialization and casting it back when read.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import units.Duration

data class ChargeStepDurationSettingsModel(
    val duration: Duration
) : RegisterType, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(duration)
    }

    companion object CREATOR : Parcelable.Creator<ChargeStepDurationSettingsModel> {
        override fun createFromParcel(parcel: Parcel): ChargeStepDurationSettingsModel {
            // The read must mirror writeToParcel, and the cast throws if the serialized object is
            // missing or is not a Duration.
            return ChargeStepDurationSettingsModel(
                parcel.readSerializable() as Duration
            )
        }

        override fun newArray(size: Int): Array<ChargeStepDurationSettingsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
