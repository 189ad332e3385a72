/*
 * Analytics event carrying a location and an optional pool address model.
 */
package pricing.location

import analytics.AnalyticsEvent
import app.model.LocationModel
import app.model2.PoolAddressModel

class LocationPrice(
    val location: LocationModel,
    val pricer: PoolAddressModel?
) : AnalyticsEvent()
