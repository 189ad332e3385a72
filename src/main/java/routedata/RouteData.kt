package routedata

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.car.app.CarContext
import app.model.ArrivalStepModel
import app.model.ChargePool
import app.model.DepartureStepModel
import app.model.LocationModel
import app.model.RouteStep
import app.model.SavedRouteModel
import app.model.WaypointStepModel
import app.usecases.GetRoutesFlatMapCoroutine
import app.usecases.VehicleServiceHolder
import app.usecases.collectIn
import base.BaseViewModel
import carapp.CarSessionHolder
import com.norvirio.android.R
import geo.GeoDistance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** One leg of a trip: its distance from the previous stop, duration in seconds and battery levels (fractions) on arrival and on leaving (a charge stop's `voltage` is its level on arrival). */
class TripStop(val title: String, val distance: GeoDistance, val duration: Double, val battery: Pair<Float?, Float?>, val location: LocationModel, val iconResId: Int)

/** A saved route as the car lists it. */
class Trip(val title: String, val subtitle: String?, val items: List<TripStop>) {
    constructor(saved: SavedRouteModel) : this(
        "${saved.form.departure.title} → ${saved.form.arrival.title}",
        saved.route.vehicle.model.name,
        saved.route.allLegs.map { TripStop(it.name, GeoDistance(it.status.meters), it.distance / 1000, if (it is ChargePool) it.voltage to it.energy else energyOf(it) to null, it.location, iconOf(it)) },
    )
}

private fun energyOf(step: RouteStep): Float? = when (step) {
    is DepartureStepModel -> step.energy
    is ArrivalStepModel -> step.energy
    is WaypointStepModel -> step.energy
    else -> null
}

private fun iconOf(step: RouteStep) = when (step) {
    is DepartureStepModel -> R.drawable.design_ic_car_navigation
    is ArrivalStepModel -> R.drawable.design_ic_flag_arrival
    is ChargePool -> R.drawable.design_ic_connector
    else -> R.drawable.design_ic_map_pin
}

/** Separates the distance and duration placeholders of a stop's line. */
object DistanceUnit {
    fun unit() = " · "
}

/** The signed-in user's saved routes; [listVisible] is true while they load. */
class RoutesViewModel(private val holder: VehicleServiceHolder) : BaseViewModel() {
    val routes = MutableStateFlow<List<Trip>>(emptyList())
    val listVisible = MutableStateFlow(true)

    fun loadRoutes() = GetRoutesFlatMapCoroutine(holder).invoke(holder.config.observeStatus())
        .onStart { listVisible.value = true }
        .onCompletion { listVisible.value = false }
        .collectIn(scope(), {}) { routes.value = it?.content.orEmpty().map { saved -> Trip(saved) } }
}

class RouteDetailViewModel : BaseViewModel() {
    /** Hands the stop's position to the car's navigation app. */
    fun onStopClick(stop: TripStop) {
        CarSessionHolder.session?.carContext?.startCarApp(Intent(CarContext.ACTION_NAVIGATE, Uri.parse("geo:0,0?q=${stop.location.latitude},${stop.location.longitude}")))
    }

    /** Draws the trip's path through its stops, fitted into [width] by [height]. */
    fun loadTripBitmap(trip: Trip, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val points = trip.items.map { it.location }
        if (points.size < 2) return bitmap
        val minLat = points.minOf { it.latitude }; val maxLat = points.maxOf { it.latitude }
        val minLon = points.minOf { it.longitude }; val maxLon = points.maxOf { it.longitude }
        val scale = minOf(width / (maxLon - minLon).coerceAtLeast(1e-6), height / (maxLat - minLat).coerceAtLeast(1e-6)) * 0.9
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE; strokeWidth = 6f }
        val xy = points.map { ((it.longitude - minLon) * scale + width * 0.05).toFloat() to ((maxLat - it.latitude) * scale + height * 0.05).toFloat() }
        xy.zipWithNext { a, b -> Canvas(bitmap).drawLine(a.first, a.second, b.first, b.second, paint) }
        return bitmap
    }
}

/** Reading [visible] loads the car routes' Koin module, once. */
object ListVisibilityHolder {
    val visible by lazy { GlobalContext.loadKoinModules(module { factory { RoutesViewModel(get()) }; factory { RouteDetailViewModel() } }, false) }
}
