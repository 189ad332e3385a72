/*
 * Declares the station technical information route and arguments carrying one
 * TechnicalInformationModel, an alias for LanriLiaInfoModel; a shared instance sits in the
 * companion.
 */
package routes

import android.os.Parcel
import android.os.Parcelable
import app.model.LanriLiaInfoModel as TechnicalInformationModel
import navigation.Route
import navigation.args.RouteArgs

class StationTechnicalInformationsRoute(
    path: String,
    requestCode: Int?
) : Route(path, requestCode) {
    class Args(
        val technicalInformation: TechnicalInformationModel
    ) : RouteArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(technicalInformation, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> =
                object : Parcelable.Creator<Args> {
                    // readParcelable uses the Args class loader to resolve the class name
                    // writeParcelable stored, and !! throws NullPointerException if the read
                    // yields null.
                    override fun createFromParcel(parcel: Parcel) =
                        Args(
                            parcel.readParcelable<TechnicalInformationModel>(Args::class.java.classLoader)!!
                        )

                    override fun newArray(size: Int): Array<Args?> =
                        arrayOfNulls(size)
                }
        }
    }

    companion object {
        /**
         * One shared instance, so every caller uses the same path and null request code.
         */
        val route = StationTechnicalInformationsRoute(
            path = "/station/technicalInformations",
            requestCode = null
        )
    }
}
