package app.repository

import android.view.KeyEvent
import app.model.RouteModel
import app.model.UserDefinedChargeStep
import app.model.ChargePool
import app.model.WaypointStepModel
import injection.AnalyticsHolder
import app.usecases.KeyCodeDecoder

/**
 * True when the key event decodes to the given native key code.
 */
internal fun matchesKeyCode(keyCode: Int, keyEvent: KeyEvent): Boolean {
    // The decoded key keeps the native key code in its upper 32 bits
    return (KeyCodeDecoder.decode(keyEvent.keyCode) shr 32).toInt() == keyCode
}

internal fun RouteModel.reportRouteAnalytics(routePlacesRouteId: Boolean) {
    val analytics = AnalyticsHolder.tracker
    if (analytics != null) {
        // Forced stops are the user-defined charge stops; the distance is truncated to an Int.
        analytics.trackPlannerSuccess(arrival.distance.toInt(), steps.filterIsInstance<ChargePool>().size, steps.filterIsInstance<WaypointStepModel>().size, steps.filterIsInstance<UserDefinedChargeStep>().size, this.id, routePlacesRouteId)
    }
}
