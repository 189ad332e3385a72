/*
 * Pairs a route with the ArchiveOptions form that goes with it and the DateTime it was saved,
 * parcelling form and route inline through their own writers and the date through Java
 * serialization. Reading relies on the same order: form, route, then the serialized date.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime

data class SavedRouteModel(val form: ArchiveOptions, val route: RouteModel, val savedDate: DateTime): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        form.writeToParcel(out, flags)
        route.writeToParcel(out, flags)
        out.writeSerializable(savedDate)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SavedRouteModel> = SavedRouteModelCreator()
    }

    private class SavedRouteModelCreator : Parcelable.Creator<SavedRouteModel> {
        /**
         * Each nested creator consumes exactly its own fields, leaving the parcel positioned at
         * the start of the next one.
         */
        override fun createFromParcel(parcel: Parcel): SavedRouteModel {
            val form = ArchiveOptions.CREATOR.createFromParcel(parcel)
            val route = RouteModel.CREATOR.createFromParcel(parcel)
            // The cast fails at runtime if the serialized object is not a DateTime.
            val savedDate = parcel.readSerializable() as DateTime
            return SavedRouteModel(form, route, savedDate)
        }

        override fun newArray(size: Int): Array<SavedRouteModel?> {
            return arrayOfNulls(size)
        }
    }
}
