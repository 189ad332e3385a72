/*
 * Describes a saved payment card as an IdentifiedModel that can travel in a Parcel: id, primary
 * flag, bank, country, last four digits and a single-use type. It is a plain class rather than a
 * data class, so equality and hashing are by reference and there is no generated copy or toString.
 * Serialization writes a long, a 0/1 int and four strings, and the creator reads them back in that
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class SavedPaymentCard(override val id: Long,
                       val primary: Boolean,
                       val bankName: String,
                       val countryCode: String,
                       val lastFourDigits: String,
                       val singleUseType: String) : IdentifiedModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedPaymentCard> = SavedPaymentCardCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // primary is stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (primary) 1 else 0)
        out.writeString(bankName)
        out.writeString(countryCode)
        out.writeString(lastFourDigits)
        out.writeString(singleUseType)
    }

    class SavedPaymentCardCreator : Parcelable.Creator<SavedPaymentCard> {
        override fun createFromParcel(parcel: Parcel): SavedPaymentCard {
            // Named arguments are evaluated in the order written, which keeps these reads aligned
            // with the write sequence.
            return SavedPaymentCard(id = parcel.readLong(),
                primary = parcel.readInt() != 0,
                bankName = parcel.readString()!!,
                countryCode = parcel.readString()!!,
                lastFourDigits = parcel.readString()!!,
                singleUseType = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SavedPaymentCard?> {
            return arrayOfNulls(size)
        }
    }
}
