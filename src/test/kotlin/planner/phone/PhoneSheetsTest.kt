/*
 * Serializes a three-instruction route (departure Paris, a 465000 m leg of 16200 s, arrival Lyon)
 * and opens the planner map on it. The test then reads the texts of every Compose node in the map
 * window. It requires a planning POST, the node tagged plnP-roadMap, and the vehicle name, both
 * cities and the drive time.
 */
package planner.phone

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lorravo.multiplatform.api.apis.planner.entities.EnergyEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeNodes

/** The planner map on a phone: the route the planner server plans shows in the sheets over the map, its card and its steps. */
@RunWith(RobolectricTestRunner::class)
class PhoneSheetsTest {
    @Test
    fun thePlannedRouteShowsInThePhoneSheets() {
        // Only kind, city and latitude vary; longitude 2.35 and energy 80 % / 40.0 are the same
        // for every step.
        val step = { kind: String, city: String, lat: Double -> RouteInstructionEntity(kind, city, "France", LocationEntity(lat, 2.35), EnergyEntity(80, 40.0)) }
        val route = RouteEntity("trip-1", listOf(step("departure", "Paris", 48.85), RouteInstructionEntity("route", polylineDistance = 465000, polylineDuration = 16200), step("arrival", "Lyon", 45.76)))
        val (server, map) = openPlannerMap(Json.encodeToString(RouteEntity.serializer(), route))

        val nodes = ComposeNodes.hostedNodes(map.window.decorView)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /itinerary/v1.3") })
        assertTrue(texts.toString(), nodes.any { it.config.getOrNull(SemanticsProperties.TestTag) == "plnP-roadMap" })
        // "Brand Model" comes from the vehicle openPlannerMap signs in with. "4h 30min" is the
        // leg's 16200 s, which is 4.5 h.
        assertTrue(texts.toString(), texts.containsAll(listOf("Brand Model", "Paris", "4h 30min", "Lyon")))
    }
}
