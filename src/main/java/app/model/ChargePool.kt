/*
 * A route step that exposes a charging point's identity, electrical rating, connector state,
 * charge duration and energy.
 */
package app.model

import app.charge.Connector
import units.Duration

interface ChargePool : RouteStep {
    val evseId: Long
    val currentType: PoolRatingsModel?
    val voltage: Float
    val isTelreFenCompatible: Boolean
    val physicalId: String?
    val state: Connector
    val duration: Duration
    val energy: Float
}
