/*
 * The route passes a Nevers waypoint, so it has two legs of 10800 s and 5400 s. The summary must
 * show their 16200 s total as "4h 30min", along with Navigate and Save. Tapping Save starts
 * SaveActionsBottomSheet. The test opens the sheet from that intent, calls onSaveClick directly,
 * and requires a PATCH on trip-1, the route's id.
 */
package planner.phone

import com.lorravo.feature.route.planner.presentation.save.actionsBottomSheet.SaveActionsBottomSheet
import com.lorravo.multiplatform.api.apis.planner.entities.EnergyEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import community.idle
import community.open
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        // The extra "/itinerary/" entry gives the save request an empty JSON answer.
        val (server, map) = openPlannerMap(Json.encodeToString(RouteEntity.serializer(), route), "/itinerary/" to "{}")

        // the legs take 3h and 1h30min; the summary gives the whole drive
        val texts = ComposeNodes.texts(map)
        assertTrue(texts.toString(), texts.containsAll(listOf("4h 30min", "Navigate", "Save")))
        ComposeNodes.click(map, "Save")
        // Save does not send anything itself: it starts the sheet activity, whose intent is taken
        // here and checked by class name.
        val sheet = shadowOf(map).nextStartedActivity
        assertEquals(SaveActionsBottomSheet::class.java.name, sheet.component!!.className)
        open(SaveActionsBottomSheet::class.java, sheet).onSaveClick()
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("PATCH /itinerary/trip-1") })
    }
}
