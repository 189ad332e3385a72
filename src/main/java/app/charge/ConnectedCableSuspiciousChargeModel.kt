/*
 * Holds a suspicious charge on a connected cable and flattens it into an Android Parcel.
 * writeToParcel and createFromParcel must handle start, passSerial, locationName and locationType
 * in the same order, because Parcel values carry no names.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

data class ConnectedCableSuspiciousChargeModel(
    override val start: DateTime,
    override val passSerial: String,
    override val locationName: String,
    val locationType: LocationType
) : ChargeModelBase(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
        parcel.writeString(locationType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConnectedCableSuspiciousChargeModel> {
        override fun createFromParcel(parcel: Parcel): ConnectedCableSuspiciousChargeModel {
            return ConnectedCableSuspiciousChargeModel(
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readString()!!,
                LocationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ConnectedCableSuspiciousChargeModel?> {
            return arrayOfNulls(size)
        }
    }
}
