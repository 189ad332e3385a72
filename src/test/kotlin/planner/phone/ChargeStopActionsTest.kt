package planner.phone

import app.route.planner.ArchiveController
import app.route3.ActionItem
import app.state.StateHolder
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A charging stop the user set on the plan: once picked, its actions' delete plans the route again without it. */
@RunWith(RobolectricTestRunner::class)
class ChargeStopActionsTest {
    @Test
    fun deletingTheUsersChargingStopPlansTheRouteAgainWithoutIt() {
        val (server, map) = openPlannerMap(PLAN)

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
