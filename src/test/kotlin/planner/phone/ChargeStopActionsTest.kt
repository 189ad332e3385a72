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
import app.route.planner.ArchiveController
import app.route3.ActionItem
import app.session.signedInUser
import app.state.StateHolder
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import community.FakeServer
import community.idle
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A charging stop the user set on the plan: once picked, its actions' delete plans the route again without it. */
@RunWith(RobolectricTestRunner::class)
class ChargeStopActionsTest {
    @Test
    fun deletingTheUsersChargingStopPlansTheRouteAgainWithoutIt() {
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""",
            "/itinerary/v1.3" to PLAN,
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

        // the stop picked on the plan (as a tap on its row or marker selects it)
        (map.presenter() as ArchiveController).mapViewModel.selectedModel.value = StateHolder.state.value!!.selected.itemSource.steps.single()
        // its actions' delete, as the stop's sheet hands it on (PoolStepActionAdapter)
        map.onStepActionClicked(ActionItem.ActionType.DeleteStep)
        idle()
        val plans = server.calls.filter { it.startsWith("POST /itinerary/v1.3") }
        assertEquals(plans.toString(), 2, plans.size)
        assertTrue(plans[1], "77" !in plans[1])
    }

    private companion object {
        const val PLAN = """{"id":"trip-1","instructions":[{"kind":"departure","title":"Paris","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":{"percent":80,"value":40.0}},
            {"kind":"route","distance":310000,"travel_time":10800,"polyline":""},
            {"kind":"charge","requested_by_user":true,"coordinates":{"latitude":47.02,"longitude":4.84},"duration":1500,"start_energy":{"percent":15,"value":7.5},"end_energy":{"percent":70,"value":35.0},
             "connector":{"type":"combo_type_2","current_type":"dc","icon":"i","power":150.0},
             "pool":{"id":77,"slug":"beaune","name":"Aire de Beaune","address":{"city":"Beaune"},"icon_url":"i","chargemap_pass_compatible":true}},
            {"kind":"route","distance":155000,"travel_time":5400,"polyline":""},
            {"kind":"arrival","title":"Lyon","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":{"percent":40,"value":20.0}}]}"""
    }
}
