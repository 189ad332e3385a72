/*
 * Builds a planner route request from saved archive options and the charge stops the user picked.
 * Departure and arrival become request steps, the optional waypoints become instruction waypoints,
 * and each charge becomes an unsorted instruction with either an energy target or a duration.
 * Energy fractions are scaled to whole percentages. Network filters are sent twice: once as two id
 * lists, and once as one typed list with the excluded networks first, then the preferred ones, and
 * any null name replaced by an empty string.
 */
package app.mapping

import app.charge.UserDefinedRouteChargeModel
import com.lorravo.multiplatform.api.apis.planner.entities.SavedRouteRequestNetwork
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequestCharge
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequestStep
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequestWaypoint
import com.lorravo.multiplatform.api.apis.planner.requests.settings.GetRouteRequestChargeDurationSettings
import com.lorravo.multiplatform.api.apis.planner.requests.settings.GetRouteRequestChargeEnergySettings
import com.lorravo.multiplatform.api.entities.LocationEntity
import kotlin.math.roundToInt
import app.model.ArchiveOptions
import app.model.ChargeStepDurationSettingsModel
import app.model.ChargeStepEnergySettingsModel
import app.model.RouteNetworkFilter

/**
 * The mapping is a pure function of the receiver and `charges`. Charges keep their order. A charge
 * whose settings are neither an energy nor a duration model is still sent, but with null settings.
 */
fun ArchiveOptions.toRouteRequest(
    charges: List<UserDefinedRouteChargeModel>,
): GetRouteRequest {
    // Departure energy is a fraction of the battery scaled to a rounded percent, so 0.8 becomes
    // 80.
    val start = GetRouteRequestStep(
        title = this.departure.title,
        subtitle = this.departure.subTitle,
        coordinates = LocationEntity(
            latitude = this.departure.location.latitude,
            longitude = this.departure.location.longitude,
        ),
        energy = (departureEnergy * 100).roundToInt(),
    )
    // Arrival energy is scaled the same way as departure energy, and so is `stepsMinimumEnergy`
    // further down.
    val end = GetRouteRequestStep(
        title = this.arrival.title,
        subtitle = this.arrival.subTitle,
        coordinates = LocationEntity(
            latitude = this.arrival.location.latitude,
            longitude = this.arrival.location.longitude,
        ),
        energy = (arrivalEnergy * 100).roundToInt(),
    )
    // The stored flags are negative ("avoid") while the request fields are positive
    // ("use"), so both are inverted here.
    return GetRouteRequest(
        departure = start,
        arrival = end,
        vehicleVersionId = vehicle.version.id,
        useTolls = !avoidTolls,
        useHighways = !avoidHighways,
        loadWeight = loadWeight,
        maxSpeed = maximumSpeed?.value,
        instructions = waypoints?.map {
            // Waypoints carry no energy. Null `waypoints` give an empty list rather than null. A
            // charge duration is sent as whole seconds with the remainder dropped, so 90500 ms
            // becomes 90.
            GetRouteRequestWaypoint(
                title = it.title,
                subtitle = it.subTitle,
                coordinates = LocationEntity(
                    latitude = it.location.latitude,
                    longitude = it.location.longitude,
                ),
            )
        } ?: emptyList(),
        unsortedInstructions = charges.map { charge ->
            GetRouteRequestCharge(
                poolId = charge.poolId,
                settings = when (val settings = charge.settings) {
                    is ChargeStepEnergySettingsModel -> GetRouteRequestChargeEnergySettings(
                        energy = (settings.energy * 100).roundToInt(),
                    )
                    is ChargeStepDurationSettingsModel -> GetRouteRequestChargeDurationSettings(
                        duration = (settings.duration.millis / 1000).toLong(),
                    )
                    else -> null
                }
            )
        },
        preferredNetworks = networks.preferred.map(RouteNetworkFilter::id),
        excludedNetworks = networks.excluded.map(RouteNetworkFilter::id),
        networks = networks.excluded.map { network ->
            SavedRouteRequestNetwork(type = "avoid", id = network.id, name = network.name ?: "")
        } + networks.preferred.map { network ->
            SavedRouteRequestNetwork(type = "prefer", id = network.id, name = network.name ?: "")
        },
        reduceSpeed = reduceSpeed,
        preferChargemapPassCompatible = preferChargemapPassCompatible,
        stepsMinimumEnergy = (stepsMinimumEnergy * 100).roundToInt(),
        vehicleCustomConsumption = vehicleCustomConsumption,
    )
}
