/*
 * Saves a trip without opening the planner map. The test seeds StateHolder.state with a
 * RouteSelection built from route trip-9, navigates from a host activity to the route actions
 * destination, and checks that the started intent targets SaveActionsBottomSheet. It then opens
 * the sheet and calls onSaveClick. The server must record exactly one call: a PATCH on trip-9
 * marking it saved.
 */
package routelist

import androidx.activity.ComponentActivity
import app.di5.ModuleLoader
import app.mapping.toRouteResult
import app.model.PlannerFiltersModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.result.Environment
import app.route.navigation.RouteActionsDestination
import app.route3.MainRouteViewModel
import app.route3.RouteSelection
import app.session.signedInUser
import app.state.StateHolder
import com.lorravo.feature.route.planner.presentation.save.actionsBottomSheet.SaveActionsBottomSheet
import com.lorravo.multiplatform.api.apis.planner.entities.EnergyEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import community.FakeServer
import community.idle
import community.open
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Save the trip: the save sheet the planner map opens marks the planned trip saved on the server. */
@RunWith(RobolectricTestRunner::class)
class SaveTripTest {
    @Test
    fun theSaveSheetSavesThePlannedTrip() {
        // Settings are set before anything else, as in the other trip tests.
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        val server = FakeServer(mapOf("/itinerary/" to "{}")).install()
        server.signIn(signedInUser(42, "Paris"))
        ModuleLoader.initialize()  // as the planner map (RouteMapActivity) does before opening the sheet
        val step = { kind: String -> RouteInstructionEntity(kind, "Paris", "France", LocationEntity(48.85, 2.35), EnergyEntity(80, 40.0)) }
        val route = RouteEntity("trip-9", listOf(step("departure"), RouteInstructionEntity("route", polylineDistance = 465000, polylineDuration = 16200), step("arrival")))
        val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
        // The server never sends a route here, so trip-9 in the expected PATCH can only come from
        // this state. It must be set before the sheet opens.
        StateHolder.state.value = RouteSelection(MainRouteViewModel(true, true, route.toRouteResult(vehicle, emptyList(), PlannerFiltersModel(vehicleVersionId = 3))), emptyList())

        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(RouteActionsDestination.DESTINATION, null, false)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SaveActionsBottomSheet::class.java.name, intent.component!!.className)
        // onSaveClick is called on the sheet directly rather than through a tap.
        open(SaveActionsBottomSheet::class.java, intent).onSaveClick()
        idle()
        // Whitespace is stripped from each recorded call. The list must hold only this PATCH, with
        // saved true and selected_type null.
        assertEquals(listOf("""PATCH/itinerary/trip-9{"saved":true,"selected_type":null}"""), server.calls.map { it.replace(Regex("\\s"), "") })
    }
}
