package routes

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import navigation.args.RouteArgs

class RefundBankAccountRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    /**
     * Both fields may be null; writeString and readString carry null through the parcel.
     */
    class RefundBankAccountArgs(
        val bankAccountId: String?,
        val bankAccountLabel: String?
    ) : RouteArgs {
        override fun describeContents(): Int = 0

        /**
         * Write order must match createFromParcel: id first, then label.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bankAccountId)
            out.writeString(bankAccountLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RefundBankAccountArgs> = object : Parcelable.Creator<RefundBankAccountArgs> {
                override fun createFromParcel(parcel: Parcel) = RefundBankAccountArgs(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<RefundBankAccountArgs?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Shared route instance with request code 163.
         */
        val route = RefundBankAccountRoute(
            path = "/user/refund/bankAccount",
            requestCode = 163
        )
    }
}
