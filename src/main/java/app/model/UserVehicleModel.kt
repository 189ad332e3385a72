/*
 * Links a Vehicle to a flag marking it as the user's default, parcelling the vehicle inline
 * followed by the flag as an int.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserVehicleModel(
    val vehicle: Vehicle,
    val isDefault: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        vehicle.writeToParcel(out, flags)
        // The boolean is stored as 1 for true and 0 for false.
        out.writeInt(when (isDefault) {
            true -> 1
            else -> 0
        })
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserVehicleModel> = UserVehicleModelCreator()
    }

    private class UserVehicleModelCreator : Parcelable.Creator<UserVehicleModel> {
        override fun createFromParcel(parcel: Parcel): UserVehicleModel {
            // Vehicle's creator is called directly because the vehicle was written inline with no
            // class name ahead of it.
            val vehicle = Vehicle.CREATOR.createFromParcel(parcel)
            // Decoding is lenient: only 0 maps to false, so any other int, such as 2 or -1, reads
            // as true.
            val isDefault = when (parcel.readInt()) {
                0 -> false
                else -> true
            }
            return UserVehicleModel(vehicle, isDefault)
        }

        override fun newArray(size: Int): Array<UserVehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
