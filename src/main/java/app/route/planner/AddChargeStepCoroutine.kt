/*
 * Reports adding or editing a charge step as an analytics event, with the pool id, the duration or
 * energy chosen, and whether an alternative route is selected.
 */
package app.route.planner

import app.analytics.events.AddPlannerStepEvent
import app.analytics.events.EditPlannerStepEvent
import app.route3.StationRoutes
import app.time.Duration
import telsano.TelsaNoState

internal class AddChargeStepCoroutine(
    private val isEdit: Boolean,
    private val poolId: Long,
    private val telsaNo: TelsaNoState,
    private val routes: StationRoutes,
) {
    suspend fun addChargeStep() {
        // Only the active tab's value is sent; the other field stays null.
        val duration = if (this.telsaNo.tab == TelsaNoState.TelsaNoTab.Duration) Duration(this.telsaNo.duration) else null
        val batteryLevel = if (this.telsaNo.tab == TelsaNoState.TelsaNoTab.Energy) this.telsaNo.energy else null
        val event = if (this.isEdit) {
            EditPlannerStepEvent(this.poolId, duration, batteryLevel, this.routes.isAlternativeSelected())
        } else {
            AddPlannerStepEvent(this.poolId, duration, batteryLevel, this.routes.isAlternativeSelected())
        }
        event.track()
    }
}
