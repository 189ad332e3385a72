/*
 * Describes a paid order through a payment state description and an issuer, implementing
 * OrderModel, whose members include describeContents and writeToParcel. The two strings are
 * written and read back in the same order, and equals, hashCode and toString all use both fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class PaidOrderModel(
        /** Short name/description of the payement state */
        override val paymentStateDescription: String,

        override val issuer: String
) : OrderModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * paymentStateDescription goes first and issuer second, which matches the read order in
     * CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentStateDescription)
        dest.writeString(issuer)
    }

    /**
     * Combines both string hashes with the factor 31, in the same field order that equals checks.
     */
    override fun hashCode(): Int {
        var result = paymentStateDescription.hashCode()
        result = 31 * result + issuer.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaidOrderModel) return false

        if (paymentStateDescription != other.paymentStateDescription) return false
        if (issuer != other.issuer) return false

        return true
    }

    override fun toString(): String {
        return "PaidOrderModel(paymentStateDescription=$paymentStateDescription, issuer=$issuer)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaidOrderModel> = object : Parcelable.Creator<PaidOrderModel> {
            override fun createFromParcel(source: Parcel): PaidOrderModel = PaidOrderModel(
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<PaidOrderModel?> = arrayOfNulls(size)
        }
    }
}
