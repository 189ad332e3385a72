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
 * Builds the planner request from stored options. Fractions in 0..1 are sent as whole percents, so
 * 0.8 becomes 80, and values are rounded, not truncated, so 0.295 gives 30 rather than 29.
 */
fun ArchiveOptions.toRouteRequest(
    charges: List<UserDefinedRouteChargeModel>,
): GetRouteRequest {
    val start = GetRouteRequestStep(
        name = this.start.title,
        address = this.start.subTitle,
        location = LocationEntity(
            latitude = this.start.location.latitude,
            longitude = this.start.location.longitude,
        ),
        energy = (startEnergy * 100).roundToInt(),
    )
    // The arrival step uses the same percent conversion as the departure, applied to the end
    // energy.
    val end = GetRouteRequestStep(
        name = this.end.title,
        address = this.end.subTitle,
        location = LocationEntity(
            latitude = this.end.location.latitude,
            longitude = this.end.location.longitude,
        ),
        energy = (endEnergy * 100).roundToInt(),
    )
    // The stored flags are negative ("disabled") while the request fields are positive
    // ("enabled"), so both are inverted here.
    return GetRouteRequest(
        start = start,
        end = end,
        vehicle = vehicle.model.id,
        tollsEnabled = !tollsDisabled,
        highwaysEnabled = !highwaysDisabled,
        stopsLimit = stopLimit,
        chargeThreshold = chargeLimit?.value(),
        waypoints = waypoints?.map {
            // Waypoints carry no energy, unlike the start and end steps. A null waypoint list is
            // sent as an empty list.
            GetRouteRequestWaypoint(
                name = it.title,
                address = it.subTitle,
                location = LocationEntity(
                    latitude = it.location.latitude,
                    longitude = it.location.longitude,
                ),
            )
        } ?: emptyList(),
        charges = charges.map { charge ->
            GetRouteRequestCharge(
                poolId = charge.poolId,
                settings = when (val settings = charge.settings) {
                    // A charge without settings is passed through as null. Energy is sent as a
                    // percent, and duration is divided by 1000 before the cast, so 90000 becomes
                    // 90 and any remainder below 1000 is dropped.
                    null -> null
                    is ChargeStepEnergySettingsModel -> GetRouteRequestChargeEnergySettings(
                        energy = (settings.energy * 100).roundToInt(),
                    )
                    is ChargeStepDurationSettingsModel -> GetRouteRequestChargeDurationSettings(
                        duration = (settings.duration / 1000).toLong(),
                    )
                }
            )
        },
        networksPreferredIds = networks.preferred.map(RouteNetworkFilter::networkId),
        networksAvoidedIds = networks.excluded.map(RouteNetworkFilter::networkId),
        savedNetworks = networks.excluded.map { network ->
            SavedRouteRequestNetwork(
                id = network.networkId,
                networkPreference = "avoid",
                isPublic = network.name ?: "",
            )
        } + networks.preferred.map { network ->
            SavedRouteRequestNetwork(
                id = network.networkId,
                networkPreference = "prefer",
                isPublic = network.name ?: "",
            )
        },
        allowsReducedEnergy = isReducedSpeedEnabled,
        isNeutralEnergy = isNeutralEnergy,
        energyMargin = (energyMargin * 100).roundToInt(),
        discount = discountPercentage?.div(100),
    )
}
