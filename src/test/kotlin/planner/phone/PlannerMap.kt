/*
 * Shared fixture for the planner phone tests. It installs a FakeServer with answers for the token,
 * vehicle version 3 and the planner endpoint, and signs in user 42 with the vehicle. It then
 * navigates from a bare host activity to the route-plus-map destination with a Paris to Lyon form.
 * RouteMapActivity is built from the intent the host started. The main looper is idled before the
 * server and map are returned, so the map's start-up work has run.
 */
package planner.phone

import androidx.activity.ComponentActivity
import app.model.LocationModel
import app.model.RouteFormModel
import app.model.RouteNetworksFilterModel
import app.model.RoutePlaceModel
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.route.navigation.RoutePlusMapDestination
import app.session.signedInUser
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import community.FakeServer
import community.idle
import navigation.Navigator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the planner map on a Paris → Lyon form of a signed-in user with a default vehicle, as the
 * route form's Let's go does, the planner server answering [plan]; [answers] are the server's others.
 */
fun openPlannerMap(plan: String, vararg answers: Pair<String, String>): Pair<FakeServer, RouteMapActivity> {
    // Map plus keeps right-hand values, so an entry in answers with a path already listed here
    // replaces the default answer.
    val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""",
        "/itinerary/v1.3" to plan,
    ) + answers).install()
    // Version id 3 matches the /versions/3.json answer above.
    val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
    server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(vehicle, true))))
    val place = { city: String, lat: Double -> RoutePlaceModel(LocationModel(lat, 2.35), city, "France") }
    val form = RouteFormModel(place("Paris", 48.85), place("Lyon", 45.76), 80f, 20f, vehicle, false, false, false, false, 10f, null, null, null,
        RouteNetworksFilterModel(emptyList(), emptyList()), null)
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    Navigator.from(host).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(form, null), false)
    // nextStartedActivity takes the intent the navigation started. If nothing was started it is
    // null, and building the activity fails.
    val map = Robolectric.buildActivity(RouteMapActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    idle()
    return server to map
}
