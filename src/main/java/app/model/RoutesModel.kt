/*
 * Bundles a main route with alternative routes and parcels them inline through RouteModel's own
 * writer and creator. The list is encoded as a count followed by each route, and reading mirrors
 * that by decoding the main route, then the count, then exactly that many routes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RoutesModel(val main: RouteModel, val alternatives: List<RouteModel>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        main.writeToParcel(out, flags)
        // The size prefix tells the reader how many RouteModel records follow, and an empty list
        // writes only 0.
        out.writeInt(alternatives.size)
        for (alternative in alternatives) {
            alternative.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RoutesModel> = RoutesModelCreator()
    }

    private class RoutesModelCreator : Parcelable.Creator<RoutesModel> {
        override fun createFromParcel(parcel: Parcel): RoutesModel {
            val main = RouteModel.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Capacity is presized from the count, and a negative count would throw
            // IllegalArgumentException here.
            val alternatives = ArrayList<RouteModel>(size)
            for (i in 0 until size) {
                alternatives.add(RouteModel.CREATOR.createFromParcel(parcel))
            }
            return RoutesModel(main, alternatives)
        }

        override fun newArray(size: Int): Array<RoutesModel?> {
            return arrayOfNulls(size)
        }
    }
}
