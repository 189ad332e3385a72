/*
 * Holds one station's editable values as separate state flows, each starting from the matching
 * field of the contribution, so the station editor can collect and update each value on its own.
 */
package app.pool.edit

import app.model.ContributionStationModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A station's editable values, each in its own flow, seeded from contribution. */
class UIEditStation(val contribution: ContributionStationModel) {
    val connectors = MutableStateFlow(contribution.connectors)
    val needAuthMethod = MutableStateFlow(contribution.needAuthentication)
    val authMethods = MutableStateFlow(contribution.authenticationMethods)
    /**
     * Null when the contribution has no manufacturer.
     */
    val manufacturerId = MutableStateFlow(contribution.manufacturer?.id)
    val modelId = MutableStateFlow(contribution.model?.id)
    val carParking = MutableStateFlow(contribution.carParking)
    val motorcycleParking = MutableStateFlow(contribution.motorcycleParking)
    val isFree = MutableStateFlow(contribution.isFree)
}
