/*
 * Holds a map location and an optional marker icon URL for StaticMapContent.
 */
package app.chargedetails

import app.model.LocationModel

data class StaticMapViewModel(
    val location: LocationModel,
    val iconURL: String?
)
