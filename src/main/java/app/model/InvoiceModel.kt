/*
 * Holds one invoice and carries it between Android components as a Parcel. writeToParcel and
 * CREATOR must stay in step: seven values, in the same order and of the same types.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime

/** One invoice of the user; parcelled field by field in declaration order. */
data class InvoiceModel(
    val id: Long,
    val dateCreated: DateTime,
    val taxedPrice: Int,
    val state: InvoiceState,
    val paymentError: String?,
    val paymentUrl: String?,
    val url: String,
) : Parcelable {
    /** Whole days since the invoice was created. */
    fun daysSinceCreated(): Int? = ((System.currentTimeMillis() - dateCreated.unixMillis) / 86_400_000).toInt()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The creation moment goes as its Unix milliseconds, a double. createFromParcel rebuilds
        // it with DateTime(readDouble()).
        out.writeDouble(dateCreated.unixMillis)
        out.writeInt(taxedPrice)
        // The state goes by its constant name and is read back with InvoiceState.valueOf, which
        // throws if the name matches no constant.
        out.writeString(state.name)
        out.writeString(paymentError)
        out.writeString(paymentUrl)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceModel> {
            override fun createFromParcel(parcel: Parcel) = InvoiceModel(
                parcel.readLong(), DateTime(parcel.readDouble()), parcel.readInt(),
                InvoiceState.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InvoiceModel>(size)
        }
    }
}
