/*
 * Wraps an OrderModel as a Pass tagged with a PassIssuer, parcelling the issuer by enum name and
 * then the nested order as a self-describing Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Pass.PassIssuer

data class OrderPassModel(
    override val issuer: PassIssuer,
    val order: OrderModel
): Pass {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(issuer.name)
        // writeParcelable records the concrete class name, so the reader can locate the matching
        // CREATOR for whichever OrderModel implementation this is.
        out.writeParcelable(order, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPassModel> = OrderPassModelCreator()
    }

    private class OrderPassModelCreator : Parcelable.Creator<OrderPassModel> {
        override fun createFromParcel(parcel: Parcel): OrderPassModel {
            return OrderPassModel(
                PassIssuer.valueOf(parcel.readString()!!),
                parcel.readParcelable(OrderPassModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OrderPassModel?> {
            return arrayOfNulls(size)
        }
    }
}
