/*
 * Implements OrderModel for an order whose payment is still being processed, carrying a state
 * description and an issuer as strings. The creator rebuilds it by reading the two strings in the
 * order writeToParcel wrote them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentProcessingOrder(
    override val paymentStateDescription: String,
    override val issuer: String,
) : OrderModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProcessingOrder> = PaymentProcessingOrderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The description is written before the issuer, and since the creator reads by position,
        // this order is the contract.
        out.writeString(paymentStateDescription)
        out.writeString(issuer)
    }

    override fun toString(): String {
        return "PaymentProcessingOrderModel(paymentStateDescription=$paymentStateDescription, issuer=$issuer)"
    }

    class PaymentProcessingOrderCreator : Parcelable.Creator<PaymentProcessingOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentProcessingOrder {
            // Both strings must be present, so a null read from the parcel fails at !! rather than
            // producing an order with a missing value.
            return PaymentProcessingOrder(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentProcessingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
