/*
 * Turns the stored route form settings entity into the form's model, field by field. The energies
 * pass through unchanged, tolls and highways form the general settings, and the maximum speed is
 * wrapped in Distance3. Both network lists map through toFilter.
 */
package app.model

import app.result.Distance3
import com.lorravo.multiplatform.storage.entities.RouteFormSettingsEntity
import com.lorravo.multiplatform.storage.entities.RouteFormSettingsNetworkEntity

/** The stored route form settings as the form's model. */
fun RouteFormSettingsEntity.toRouteFormSettingsModel() = RouteFormSettingsModel(
    departureEnergy = departureEnergy,
    arrivalEnergy = arrivalEnergy,
    advancedSettings = AdvancedRouteSettings(
        general = RouteFormAdvancedGeneralSettingsModel(avoidTolls, avoidHighways),
        networks = AdvancedNetworksSettings(
            preferChargemapPassCompatible,
            preferredNetworks.map { it.toFilter() },
            excludedNetworks.map { it.toFilter() },
        ),
        speed = RouteFormAdvancedSpeedSettingsModel(reduceSpeed, Distance3(maximumSpeed)),
        stepsMinimumEnergy = stepsMinimumEnergy,
    ),
)

/**
 * Keeps the entity's selected flag beside the network's id and name.
 */
private fun RouteFormSettingsNetworkEntity.toFilter() =
    RouteFormAdvancedNetworkFilterModel(isSelected, RouteNetworkFilterModel(id, name))
