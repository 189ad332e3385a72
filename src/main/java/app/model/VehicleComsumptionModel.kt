/*
 * Holds a theoretical consumption and an optional community value. It is parcelled as a double,
 * then a 1/0 flag, then a second double only when the flag is 1.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleComsumptionModel(val theoretical: Double, val community: Double?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(theoretical)
        community?.run {
            dest.writeInt(1)
            dest.writeDouble(this)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class VehicleComsumptionModelCreator : Parcelable.Creator<VehicleComsumptionModel> {
        override fun createFromParcel(parcel: Parcel): VehicleComsumptionModel {
            return VehicleComsumptionModel(
                parcel.readDouble(),
                parcel.readInt().takeIf {
                    // A null community writes only 0, so the reader must skip readDouble on a zero
                    // flag. Otherwise it would read past this object's data into whatever follows
                    // in the parcel.
                    it != 0
                }?.let {
                    parcel.readDouble()
                }
            )
        }

        override fun newArray(size: Int): Array<VehicleComsumptionModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleComsumptionModel> = VehicleComsumptionModelCreator()
    }
}
