/*
 * Carries a failed payment order's state description, issuer and payment URL as a parcelable
 * OrderModel. The three strings are written and read in the same fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentFailedOrderModel(
  override val paymentStateDescription: String,
  override val issuer: String,
  val paymentURL: String
) : OrderModel, Parcelable {

  /**
   * Each readString()!! throws if the parcel holds null at that slot, which writeToParcel never
   * produces from these non-null fields.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(paymentStateDescription)
    parcel.writeString(issuer)
    parcel.writeString(paymentURL)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PaymentFailedOrderModel> {
    override fun createFromParcel(parcel: Parcel): PaymentFailedOrderModel {
      return PaymentFailedOrderModel(parcel)
    }

    override fun newArray(size: Int): Array<PaymentFailedOrderModel?> {
      return arrayOfNulls(size)
    }
  }
}
