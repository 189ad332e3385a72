/*
 * Declares the refund route and arguments wrapping one RefundModel; a shared instance in the
 * companion has no request code.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import navigation.Route
import navigation.args.RouteArgs
import refund.RefundModel

class RefundRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val viewModel: RefundModel
    ) : RouteArgs {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the model's own fields inline, with no class name, so createFromParcel must
            // read them back through RefundModel.CREATOR in the same way.
            viewModel.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel) = Args(
                    RefundModel.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        val route = RefundRoute(
            path = "/user/refund",
            requestCode = null
        )
    }
}
