/*
 * Groups a vehicle's brand, model and version. Each part writes itself into the same parcel, and
 * the creator reads them back through each part's CREATOR in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** A vehicle by brand, model and version; parcelled in that order. */
data class Vehicle(
    val brand: VehicleBrandModel,
    val model: VehicleModelModel,
    val version: VehicleVersionModel,
) : Parcelable {
    enum class VehicleType { Car }

    /**
     * These nested enums are not fields of a Vehicle, so nothing of them is written to the parcel.
     */
    enum class EngineType { EV, Hybrid }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        brand.writeToParcel(out, flags)
        model.writeToParcel(out, flags)
        version.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            // Each part's CREATOR consumes exactly what that part wrote, so the next part starts
            // reading at the right position.
            override fun createFromParcel(parcel: Parcel) = Vehicle(
                VehicleBrandModel.CREATOR.createFromParcel(parcel),
                VehicleModelModel.CREATOR.createFromParcel(parcel),
                VehicleVersionModel.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Vehicle>(size)
        }
    }
}
