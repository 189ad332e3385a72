package app.resources

import com.norvirio.android.R
import l10.a_2

/** Labels of the price components of a charge estimate. */
object PriceComponentLabels {
    @JvmField val session = a_2(R.string.price_component_session)
    @JvmField val energy = a_2(R.string.price_component_energy)
    @JvmField val chargeTime = a_2(R.string.price_component_charge_time)
    @JvmField val parkingTime = a_2(R.string.price_component_parking_time)
    @JvmField val flat = a_2(R.string.price_component_flat)
    @JvmField val margin = a_2(R.string.price_component_margin)
}
