/*
 * Describes a bank payment method as a Parcelable IdentifiedModel, which lets it be stored in
 * AuthenticatedUserModel.paymentMean. writeToParcel and BankPaymentMeanCreator share one field
 * order: the id, the default flag as 1 or 0, then three strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class BankPaymentMean(
    val paymentMeanId: Long,
    val isDefault: Boolean,
    val bankName: String,
    val countryCode: String,
    val lastTwoDigits: String
) :
    IdentifiedModel {
    override val id: Long
        get() = paymentMeanId

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(paymentMeanId)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(bankName)
        out.writeString(countryCode)
        out.writeString(lastTwoDigits)
    }

    class BankPaymentMeanCreator : Parcelable.Creator<BankPaymentMean> {
        /**
         * Reads in the same order as writeToParcel; !! throws if any string was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = BankPaymentMean(
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BankPaymentMean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPaymentMean> = BankPaymentMeanCreator()
    }
}
