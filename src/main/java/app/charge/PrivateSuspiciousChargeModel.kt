/*
 * Holds a suspicious private charge with its start, pass serial and location name, and moves it
 * through an Android Parcel. Its layout matches DomesticSuspiciousChargeModel: three values in the
 * same order.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

data class PrivateSuspiciousChargeModel (
    override val start: DateTime,
    override val passSerial: String,
    override val locationName: String
) : ChargeModelBase(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // start goes through Java serialization, so readSerializable and the cast back to DateTime
        // must meet the same class.
        parcel.writeSerializable(start)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrivateSuspiciousChargeModel> {
        override fun createFromParcel(parcel: Parcel): PrivateSuspiciousChargeModel {
            return PrivateSuspiciousChargeModel(
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrivateSuspiciousChargeModel?> {
            return arrayOfNulls(size)
        }
    }
}
