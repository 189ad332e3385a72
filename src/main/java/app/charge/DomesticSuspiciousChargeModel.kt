/*
 * Holds a suspicious domestic charge, with only its start, pass serial and location name, and
 * moves it through an Android Parcel. createFromParcel reads the three values back in the order
 * that writeToParcel wrote them.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

data class DomesticSuspiciousChargeModel(
    override val start: DateTime,
    override val passSerial: String,
    override val locationName: String
) : ChargeModelBase(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DomesticSuspiciousChargeModel> {
        override fun createFromParcel(parcel: Parcel): DomesticSuspiciousChargeModel {
            return DomesticSuspiciousChargeModel(
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DomesticSuspiciousChargeModel?> {
            return arrayOfNulls(size)
        }
    }
}
