/*
 * Describes a SEPA direct debit mean with its id and default flag. It crosses Android components
 * as a Parcel whose six values are written and read in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** A SEPA direct debit payment mean: the bank, its country and the last four IBAN digits. */
class SepaDebitPaymentMean(
    override val id: Long,
    val isDefault: Boolean,
    val bankName: String,
    val countryCode: String,
    val lastFourIbanDigits: String,
    val singleUsePaymentType: String
) : IdentifiedModel {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The flag goes as an int, 1 for true and 0 for false, and reads back true for any
        // non-zero value.
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(bankName)
        out.writeString(countryCode)
        out.writeString(lastFourIbanDigits)
        out.writeString(singleUsePaymentType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SepaDebitPaymentMean> {
            // All four strings are asserted non-null on reading, matching the non-null fields.
            override fun createFromParcel(parcel: Parcel) = SepaDebitPaymentMean(
                parcel.readLong(), parcel.readInt() != 0, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SepaDebitPaymentMean>(size)
        }
    }
}
