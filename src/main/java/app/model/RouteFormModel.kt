/*
 * Bundles the inputs of a route request and flattens them into one Parcel: places, energy levels,
 * vehicle, avoid switches, speed, waypoints and network filter. Nested models are written inline
 * through their own writeToParcel, and each boolean becomes an int of 1 or 0. Each nullable field
 * is preceded by a 0 or 1 presence int, except maximumSpeed, which relies on writeParcelable. The
 * creator reads everything in the exact write order, so any new field must sit at the same
 * position in both methods.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.result.Distance3

data class RouteFormModel(
    val departure: RoutePlaceModel,
    val arrival: RoutePlaceModel,
    val departureEnergy: Float,
    val arrivalEnergy: Float,
    val vehicle: Vehicle,
    val avoidTolls: Boolean,
    val avoidHighways: Boolean,
    val reduceSpeed: Boolean,
    val preferChargemapPassCompatible: Boolean,
    val stepsMinimumEnergy: Float,
    val loadWeight: Int?,
    val maximumSpeed: Distance3?,
    val waypoints: List<RoutePlaceModel>?,
    val networks: RouteNetworksFilterModel,
    val vehicleCustomConsumption: Double?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        departure.writeToParcel(dest, flags)
        arrival.writeToParcel(dest, flags)
        dest.writeFloat(departureEnergy)
        dest.writeFloat(arrivalEnergy)
        vehicle.writeToParcel(dest, flags)
        dest.writeInt(if (avoidTolls) 1 else 0)
        dest.writeInt(if (avoidHighways) 1 else 0)
        dest.writeInt(if (reduceSpeed) 1 else 0)
        dest.writeInt(if (preferChargemapPassCompatible) 1 else 0)
        dest.writeFloat(stepsMinimumEnergy)
        // This writes the presence flag and then the value. A loadWeight of 1200 writes the ints 1
        // and 1200, while null writes only 0, so the reader takes one or two ints.
        if (loadWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loadWeight)
        }
        // writeParcelable stores the class name before the value, or a null marker when
        // maximumSpeed is null, and readParcelable turns that marker back into null.
        dest.writeParcelable(maximumSpeed, flags)
        if (waypoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the creator can size its ArrayList and knows how
            // many RoutePlaceModel entries to read. An empty list writes 1 and then 0, and it
            // comes back empty rather than null.
            dest.writeInt(waypoints.size)
            waypoints.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        networks.writeToParcel(dest, flags)
        if (vehicleCustomConsumption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(vehicleCustomConsumption)
        }
    }

    private class ParcelCreator : Parcelable.Creator<RouteFormModel> {

        override fun newArray(size: Int) = arrayOfNulls<RouteFormModel>(size)

        override fun createFromParcel(source: Parcel) = RouteFormModel(
            departure = RoutePlaceModel.CREATOR.createFromParcel(source),
            arrival = RoutePlaceModel.CREATOR.createFromParcel(source),
            departureEnergy = source.readFloat(),
            arrivalEnergy = source.readFloat(),
            vehicle = Vehicle.CREATOR.createFromParcel(source),
            avoidTolls = source.readInt() != 0,
            avoidHighways = source.readInt() != 0,
            reduceSpeed = source.readInt() != 0,
            preferChargemapPassCompatible = source.readInt() != 0,
            stepsMinimumEnergy = source.readFloat(),
            loadWeight = if (source.readInt() == 0) null else source.readInt(),
            maximumSpeed = source.readParcelable(RouteFormModel::class.java.classLoader),
            waypoints = if (source.readInt() != 0) {
                val count = source.readInt()
                ArrayList<RoutePlaceModel>(count).also { r ->
                    for (i in 0 until count) {
                        r.add(RoutePlaceModel.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            },
            networks = RouteNetworksFilterModel.CREATOR.createFromParcel(source),
            vehicleCustomConsumption = if (source.readInt() == 0) null else source.readDouble()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteFormModel> = ParcelCreator()
    }
}
