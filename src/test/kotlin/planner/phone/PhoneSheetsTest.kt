package planner.phone

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import com.lorravo.multiplatform.api.apis.planner.entities.EnergyEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import community.FakeServer
import community.idle
import kotlinx.serialization.json.Json
import navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The planner map on a phone: the route the planner server plans shows in the sheets over the map, its card and its steps. */
@RunWith(RobolectricTestRunner::class)
class PhoneSheetsTest {
    @Test
    fun thePlannedRouteShowsInThePhoneSheets() {
        val step = { kind: String, city: String, lat: Double -> RouteInstructionEntity(kind, city, "France", LocationEntity(lat, 2.35), EnergyEntity(80, 40.0)) }
        val route = RouteEntity("trip-1", listOf(step("departure", "Paris", 48.85), RouteInstructionEntity("route", polylineDistance = 465000, polylineDuration = 16200), step("arrival", "Lyon", 45.76)))
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""",
            "/itinerary/v1.3" to Json.encodeToString(RouteEntity.serializer(), route),
        )).install()
        val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
        server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(vehicle, true))))
        val place = { city: String, lat: Double -> RoutePlaceModel(LocationModel(lat, 2.35), city, "France") }
        val form = RouteFormModel(place("Paris", 48.85), place("Lyon", 45.76), 80f, 20f, vehicle, false, false, false, false, 10f, null, null, null,
            RouteNetworksFilterModel(emptyList(), emptyList()), null)

        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(form, null), false)
        val map = Robolectric.buildActivity(RouteMapActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()

        val nodes = ComposeNodes.hostedNodes(map.window.decorView)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /itinerary/v1.3") })
        assertTrue(texts.toString(), nodes.any { it.config.getOrNull(SemanticsProperties.TestTag) == "plnP-roadMap" })
        assertTrue(texts.toString(), texts.containsAll(listOf("Brand Model", "Paris", "4h 30min", "Lyon")))
    }
}

