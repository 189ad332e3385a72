/*
 * Pairs a compatibility flag with optional consumption figures and parcels both. The consumption
 * is nested inline after a 1/0 presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleCompatibilityModel(val compatible: Boolean, val consumptions: VehicleComsumptionModel?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (compatible) 1 else 0)
        consumptions?.run {
            dest.writeInt(1)
            // Inside run, writeToParcel resolves to the consumption model's own method, so its
            // fields follow the flag directly. The creator then reads them with
            // VehicleComsumptionModel.CREATOR.
            writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class VehicleCompatibilityModelCreator : Parcelable.Creator<VehicleCompatibilityModel> {
        override fun createFromParcel(parcel: Parcel): VehicleCompatibilityModel {
            return VehicleCompatibilityModel(parcel.readInt() != 0, parcel.readInt().takeIf { it != 0 }?.run {
                VehicleComsumptionModel.CREATOR.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<VehicleCompatibilityModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleCompatibilityModel> = VehicleCompatibilityModelCreator()
    }
}
