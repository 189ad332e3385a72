/*
 * Pairs a saved route with the routes recovered for it and an obsolete flag. It is parcelled by
 * writing the two route models and then the flag, and the nested creator reads them back in that
 * same order through each model's CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RecoveredRouteModel(
    val savedRoute: RouteModel,
    val recoveredRoutes: RoutesModel,
    val isObsolete: Boolean,
) : Parcelable{
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = RecoveredRouteModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        savedRoute.writeToParcel(dest, flags)
        recoveredRoutes.writeToParcel(dest, flags)
        // The Boolean is written as the int 1 or 0, and the creator treats any non-zero int as
        // true.
        dest.writeInt(if (isObsolete) 1 else 0)
    }

    class RecoveredRouteModelCreator: Parcelable.Creator<RecoveredRouteModel> {
        override fun createFromParcel(parcel: Parcel): RecoveredRouteModel {
            return RecoveredRouteModel(
                savedRoute = RouteModel.CREATOR.createFromParcel(parcel),
                recoveredRoutes = RoutesModel.CREATOR.createFromParcel(parcel),
                isObsolete = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RecoveredRouteModel?> {
            return arrayOfNulls(size)
        }

    }
}
