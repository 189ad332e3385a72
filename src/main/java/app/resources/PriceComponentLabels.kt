/*
 * Wraps the string resource ids of a charge estimate's six price components as StringResource
 * values.
 */
package app.resources

import com.norvirio.android.R
import app.result.StringResource

/** Labels of the price components of a charge estimate. */
object PriceComponentLabels {
    @JvmField val session = StringResource(R.string.price_component_session)
    @JvmField val energy = StringResource(R.string.price_component_energy)
    @JvmField val chargeTime = StringResource(R.string.price_component_charge_time)
    @JvmField val parkingTime = StringResource(R.string.price_component_parking_time)
    @JvmField val flat = StringResource(R.string.price_component_flat)
    @JvmField val margin = StringResource(R.string.price_component_margin)
}
