package app.analytics.events

import tracking.TrackedEvent
import app.base.BaseComponent

/**
 * Event for toggling the display of charging pools along a route.
 *
 * @param showChargingPools Whether charging pools are to be shown.
 * @param isAlternative Reported as the "Is Alternative" parameter.
 */
class ChargingPoolsToggleAction(
    private val showChargingPools: Boolean,
    private val isAlternative: Boolean
) : BaseComponent(), TrackedEvent {
    /**
     * The flag selects one of two event names, so show and hide are reported as separate events.
     */
    override val name: String get() = if (showChargingPools) "Show Charging Pools Along Route"
    else "Hide Charging Pools Along Route"

    /**
     * Only the alternative flag is sent as a parameter; the show or hide state is carried by the
     * name alone.
     */
    override val params: Map<String, Any> get() = mapOf("Is Alternative" to isAlternative)
}
