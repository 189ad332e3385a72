/*
 * Declares the refund bank account route and arguments holding an optional account id and label,
 * with a shared route instance in the companion.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import navigation.args.RouteArgs

class RefundBankAccountRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val bankAccountId: String?,
        val bankAccountLabel: String?
    ) : RouteArgs {
        override fun describeContents(): Int = 0

        /**
         * Either string may be null; writeString and readString carry null through, and the reads
         * in createFromParcel must stay in this order, id then label.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bankAccountId)
            out.writeString(bankAccountLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel) = Args(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        val route = RefundBankAccountRoute(
            path = "/user/refund/bankAccount",
            requestCode = 163
        )
    }
}
