/*
 * Holds a finished domestic charge with its times, duration, energy, amount, pass, location,
 * timezone and refund status, and writes it to and rebuilds it from an Android Parcel. The reader
 * in CREATOR takes values in exactly the order that writeToParcel produces them, so any field that
 * is added or moved must change both.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import time.Duration
import time.DateTime

data class DomesticChargeDetailsModel(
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
    val refundStatus: RefundStatus
) : ChargeDetailsModel(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeLong(userId)
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeSerializable(duration)
        parcel.writeDouble(energy)
        // The amount is non-null here, so its fields go inline with no presence marker, unlike the
        // nullable amount in PrivateChargeDetailsModel; AmountModel.CREATOR reads them back at the
        // matching point.
        amount.writeToParcel(parcel, flags)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
        parcel.writeString(timezone)
        // The status is written by its constant name and restored with RefundStatus.valueOf, which
        // throws on a name that matches no constant.
        parcel.writeString(refundStatus.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field rather than a property behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DomesticChargeDetailsModel> =
            object : Parcelable.Creator<DomesticChargeDetailsModel> {
                override fun createFromParcel(parcel: Parcel): DomesticChargeDetailsModel {
                    return DomesticChargeDetailsModel(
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
                        RefundStatus.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<DomesticChargeDetailsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
