package app.repository

import android.view.KeyEvent
import app.model.RouteModel
import app.model.UserDefinedChargeStep
import app.tracking.AnalyticsHolder
import app.usecases.KeyCodeDecoder

/**
 * True when the key event decodes to the given native key code.
 */
internal fun matchesKeyCode(keyCode: Int, keyEvent: KeyEvent): Boolean {
    // The decoded key keeps the native key code in its upper 32 bits
    return (KeyCodeDecoder.decode(keyEvent.keyCode) shr 32).toInt() == keyCode
}

internal fun RouteModel.reportRouteAnalytics(routePlacesRouteId: Boolean) {
    val analytics = AnalyticsHolder.Analytics
    if (analytics != null) {
        // Custom stops are counted only among walk stops; energy is truncated to an Int.
        analytics.reportRouteStats(totalEnergy().value().toInt(), this.walkStops.size, this.bikeStops.size, this.walkStops.filterIsInstance<UserDefinedChargeStep>().size, this.id, routePlacesRouteId)
    }
}
