/*
 * Holds a finished private charge, which carries buName instead of a refund status and may have no
 * amount. It writes itself to and is read from an Android Parcel in one fixed, shared order, with
 * an integer flag ahead of the amount that tells the reader whether amount fields follow.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import time.Duration
import time.DateTime

data class PrivateChargeDetailsModel(
    val uid: String,
    val userId: Long,
    override val start: DateTime,
    val end: DateTime,
    val duration: Duration,
    override val energy: Double,
    override val amount: AmountModel?,
    override val passSerial: String,
    override val locationName: String,
    val timezone: String,
    val buName: String
) : ChargeDetailsModel(passSerial, locationName), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeLong(userId)
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeSerializable(duration)
        parcel.writeDouble(energy)
        // A leading 0 marks a missing amount, 1 a present one
        amount?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(passSerial)
        parcel.writeString(locationName)
        parcel.writeString(timezone)
        parcel.writeString(buName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateChargeDetailsModel> =
            object : Parcelable.Creator<PrivateChargeDetailsModel> {
                override fun createFromParcel(parcel: Parcel): PrivateChargeDetailsModel {
                    // The amount flag decides what comes next: 0 yields null and moves straight on
                    // to passSerial, while any other value makes AmountModel.CREATOR consume the
                    // amount fields first. For example, a flag of 1 followed by an amount reads
                    // that amount and then the four strings.
                    return PrivateChargeDetailsModel(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as DateTime,
                        parcel.readSerializable() as Duration,
                        parcel.readDouble(),
                        parcel.readInt().run { if (this == 0) null else AmountModel.CREATOR.createFromParcel(parcel) },
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PrivateChargeDetailsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
