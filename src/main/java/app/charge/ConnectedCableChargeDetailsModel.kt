/*
 * Holds one connected-cable charge and turns it into a Parcel by hand and back. A Parcel carries
 * no field names, so writeToParcel and createFromParcel must handle the same fields in the same
 * order. A new field has to go at the same place in both, or every later value is read into the
 * wrong field.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import app.model.LocationModel
import time.DateTime
import time.Duration

/** A charge on a connected cable; parcel order: domestic details' fields, then location type and position. */
data class ConnectedCableChargeDetailsModel(
    val uid: String,
    val userId: Long,
    override val start: DateTime,
    val end: DateTime,
    val duration: Duration,
    override val energy: Double,
    override val amount: AmountModel,
    override val passSerial: String,
    override val locationName: String,
    val timezone: String,
    val locationType: LocationType,
    val position: LocationModel?,
    val refundStatus: RefundStatus
) : ChargeDetailsModel(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeLong(userId)
        // The start, end and duration values go through Java serialization and are cast back to
        // their types when read.
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeSerializable(duration)
        parcel.writeDouble(energy)
        // The amount writes its own fields at this point, and AmountModel.CREATOR reads them back
        // from the same position.
        amount.writeToParcel(parcel, flags)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
        parcel.writeString(timezone)
        // Enums are stored by name and rebuilt with valueOf, which throws if the stored name is
        // not a current constant.
        parcel.writeString(locationType.name)
        // A 0 or 1 marker comes before position. With 0, nothing follows and the reader returns
        // null. With 1, a LocationModel follows.
        if (position == null) parcel.writeInt(0) else { parcel.writeInt(1); position.writeToParcel(parcel, flags) }
        parcel.writeString(refundStatus.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedCableChargeDetailsModel> =
            object : Parcelable.Creator<ConnectedCableChargeDetailsModel> {
                // Each readString()!! throws if the parcel holds a null string at that place, so
                // these fields must never be written as null.
                override fun createFromParcel(parcel: Parcel) = ConnectedCableChargeDetailsModel(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as Duration,
                    parcel.readDouble(),
                    AmountModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LocationType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else LocationModel.CREATOR.createFromParcel(parcel),
                    RefundStatus.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<ConnectedCableChargeDetailsModel?> = arrayOfNulls(size)
            }
    }
}
