/*
 * Opens the planner map on a plan whose single charge instruction has requested_by_user set and
 * uses pool 77, "Aire de Beaune". Tapping that card must offer the three stop actions. Choosing
 * delete must send one more planning request, and that request must not include the stop.
 */
package planner.phone

import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeNodes

/** A charging stop the user set on the plan: a tap on its card shows its sheet, whose delete plans the route again without it. */
@RunWith(RobolectricTestRunner::class)
class ChargeStopActionsTest {
    @Test
    fun deletingTheUsersChargingStopPlansTheRouteAgainWithoutIt() {
        val (server, map) = openPlannerMap(PLAN)

        ComposeNodes.click(map, "Aire de Beaune")
        val texts = ComposeNodes.texts(map)
        assertTrue(texts.toString(), texts.containsAll(listOf("Station details", "Edit the charging stop", "Delete the charging stop")))
        ComposeNodes.click(map, "Delete the charging stop")
        idle()
        // The first POST comes from openPlannerMap's initial planning, so the delete must add
        // exactly one, making two.
        val plans = server.calls.filter { it.startsWith("POST /itinerary/v1.3") }
        assertEquals(plans.toString(), 2, plans.size)
        // The only check is that the text 77, the pool id, appears nowhere in the second request.
        assertTrue(plans[1], "77" !in plans[1])
    }

    private companion object {
        /**
         * This text is served as the planner answer at /itinerary/v1.3. It holds departure, leg,
         * user-requested charge, leg and arrival.
         */
        const val PLAN = """{"id":"trip-1","instructions":[{"kind":"departure","title":"Paris","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":{"percent":80,"value":40.0}},
            {"kind":"route","distance":310000,"travel_time":10800,"polyline":""},
            {"kind":"charge","requested_by_user":true,"coordinates":{"latitude":47.02,"longitude":4.84},"duration":1500,"start_energy":{"percent":15,"value":7.5},"end_energy":{"percent":70,"value":35.0},
             "connector":{"type":"combo_type_2","current_type":"dc","icon":"i","power":150.0},
             "pool":{"id":77,"slug":"beaune","name":"Aire de Beaune","address":{"city":"Beaune"},"icon_url":"i","chargemap_pass_compatible":true}},
            {"kind":"route","distance":155000,"travel_time":5400,"polyline":""},
            {"kind":"arrival","title":"Lyon","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":{"percent":40,"value":20.0}}]}"""
    }
}
