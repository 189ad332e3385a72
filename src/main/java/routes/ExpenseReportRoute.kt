/*
 * Declares the expense report deep-link route, its empty arguments type and a shared route
 * instance built with a second path and ExpenseReportArgsFactory.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import navigation.DeepLinkRoute
import navigation.args.RouteArgs

class ExpenseReportRoute(
    path: String,
    requestCode: Int?,
    secondPath: String,
    factory: (Map<*, *>) -> ExpenseReportArgs,
    demo: Int
) : DeepLinkRoute<ExpenseReportRoute.ExpenseReportArgs>(path, requestCode, secondPath, factory, demo) {
    /**
     * Has no fields, so any two instances carry the same information.
     */
    class ExpenseReportArgs : RouteArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1) // placeholder value, the class has no fields
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExpenseReportArgs> = object : Parcelable.Creator<ExpenseReportArgs> {
                override fun createFromParcel(parcel: Parcel): ExpenseReportArgs {
                    // Consumes the int written by writeToParcel so the parcel position matches
                    // what was written; the value itself is dropped.
                    parcel.readInt()
                    return ExpenseReportArgs()
                }

                override fun newArray(size: Int): Array<ExpenseReportArgs?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Passes the launcher on to the shared route's attach.
         */
        fun attach(launcher: Any) = route.attach(launcher)

        val route = ExpenseReportRoute(
            path = "/user/expenseReport",
            requestCode = null,
            secondPath = "/charges/expenses",
            factory = ExpenseReportArgsFactory,
            demo = 2
        )
    }
}
