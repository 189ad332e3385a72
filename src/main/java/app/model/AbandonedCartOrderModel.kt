/*
 * Holds an abandoned-cart order and flattens it to and from an Android Parcel so it can travel
 * wherever an OrderModel is expected. writeToParcel emits four fields in a fixed order and the
 * private creator reads them back in that same order, so both sides must always change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class AbandonedCartOrderModel(
    override val paymentStateDescription: String,
    override val issuer: String,
    val id: Long,
    val paymentURL: String
): OrderModel  {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: string, string, long, string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentStateDescription)
        out.writeString(issuer)
        out.writeLong(id)
        out.writeString(paymentURL)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AbandonedCartOrderModel> = AbandonedCartOrderModelCreator()
    }

    private class AbandonedCartOrderModelCreator : Parcelable.Creator<AbandonedCartOrderModel> {
        /**
         * Each !! throws NullPointerException if a null string is read, for example from a parcel
         * written with a different layout.
         */
        override fun createFromParcel(parcel: Parcel): AbandonedCartOrderModel {
            return AbandonedCartOrderModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AbandonedCartOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
