package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A computed route: its departure, the steps between (waypoints and charge stops), its arrival, the
 * encoded polyline and the filters it was searched with. Parcel order: id, vehicle, departure, step
 * count and steps, arrival, polyline, filters, then the flagged type.
 */
data class RouteModel(
    val id: String,
    val vehicle: Vehicle,
    val departure: DepartureStepModel,
    val steps: List<RouteStep>,
    val arrival: ArrivalStepModel,
    val polyline: String,
    val filters: PlannerFiltersModel,
    val type: Int?,
) : Parcelable {
    val stops: List<RouteStep> get() = steps

    val allLegs: List<RouteStep> get() = listOf(departure) + steps + arrival

    /** The smallest box holding every leg's location. */
    val bounds: SearchQuery
        get() = allLegs.map { it.location }.let { points ->
            SearchQuery(
                bottomLeft = LocationModel(points.minOf { it.latitude }, points.minOf { it.longitude }),
                topRight = LocationModel(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        vehicle.writeToParcel(out, flags)
        departure.writeToParcel(out, flags)
        out.writeInt(steps.size)
        steps.forEach { out.writeParcelable(it, flags) }
        arrival.writeToParcel(out, flags)
        out.writeString(polyline)
        filters.writeToParcel(out, flags)
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteModel> = object : Parcelable.Creator<RouteModel> {
            override fun createFromParcel(parcel: Parcel): RouteModel = RouteModel(
                id = parcel.readString()!!,
                vehicle = Vehicle.CREATOR.createFromParcel(parcel),
                departure = DepartureStepModel.CREATOR.createFromParcel(parcel),
                steps = List(parcel.readInt()) { parcel.readParcelable<RouteStep>(RouteModel::class.java.classLoader)!! },
                arrival = ArrivalStepModel.CREATOR.createFromParcel(parcel),
                polyline = parcel.readString()!!,
                filters = PlannerFiltersModel.CREATOR.createFromParcel(parcel),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<RouteModel?> = arrayOfNulls(size)
        }

        /** The same route searched with other filters. */
        fun withFilters(route: RouteModel, filters: PlannerFiltersModel): RouteModel = route.copy(filters = filters)
    }
}
