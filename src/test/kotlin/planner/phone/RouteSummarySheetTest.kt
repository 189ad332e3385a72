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
import com.lorravo.feature.route.planner.presentation.save.actionsBottomSheet.SaveActionsBottomSheet
import com.lorravo.multiplatform.api.apis.planner.entities.EnergyEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import community.FakeServer
import community.idle
import community.open
import kotlinx.serialization.json.Json
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The route summary sheet at the head of the plan: the whole drive's distance and time, and Save, which saves the planned trip on the server. */
@RunWith(RobolectricTestRunner::class)
class RouteSummarySheetTest {
    @Test
    fun theSummaryShowsThePlanAndItsSaveSavesTheTrip() {
        val step = { kind: String, city: String, lat: Double -> RouteInstructionEntity(kind, city, "France", LocationEntity(lat, 2.35), EnergyEntity(80, 40.0)) }
        val route = RouteEntity("trip-1", listOf(step("departure", "Paris", 48.85), RouteInstructionEntity("route", polylineDistance = 300000, polylineDuration = 10800),
            step("waypoint", "Nevers", 46.99), RouteInstructionEntity("route", polylineDistance = 165000, polylineDuration = 5400), step("arrival", "Lyon", 45.76)))
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""",
            "/itinerary/v1.3" to Json.encodeToString(RouteEntity.serializer(), route),
            "/itinerary/" to "{}",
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

        // the legs take 3h and 1h30min; the summary gives the whole drive
        val texts = ComposeNodes.texts(map)
        assertTrue(texts.toString(), texts.containsAll(listOf("4h 30min", "Navigate", "Save")))
        ComposeNodes.click(map, "Save")
        val sheet = shadowOf(map).nextStartedActivity
        assertEquals(SaveActionsBottomSheet::class.java.name, sheet.component!!.className)
        open(SaveActionsBottomSheet::class.java, sheet).onSaveClick()
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("PATCH /itinerary/trip-1") })
    }
}
