/*
 * Holds one energy amount as a charge step setting and parcels it as a single float.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ChargeStepEnergySettingsModel(
    val energy: Float
) : RegisterType, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(energy)
    }

    companion object CREATOR : Parcelable.Creator<ChargeStepEnergySettingsModel> {
        override fun createFromParcel(parcel: Parcel): ChargeStepEnergySettingsModel {
            // The parcel carries only this float, so one readFloat restores the whole model.
            return ChargeStepEnergySettingsModel(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ChargeStepEnergySettingsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
