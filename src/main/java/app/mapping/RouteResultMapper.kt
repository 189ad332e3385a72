/*
 * Turns a planner route response into the app's route model. The instructions are walked in order,
 * and the latest "route" leg is remembered so that each waypoint or charge stop that follows takes
 * its tolls, travel time and distance from the leg leading to it. Charge instructions split into
 * planner-chosen and user-requested steps. Departure and arrival are looked up separately, and
 * every instruction polyline is decoded, joined and re-encoded into one. Percent energies become
 * fractions, and hybrid vehicles get no energy on departure, waypoint or arrival.
 */
package app.mapping

import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteInstructionEntity
import app.charge.Connector
import app.model.CurrentType
import app.model.LocationModel
import app.result.Distance2
import com.lorravo.multiplatform.api.apis.planner.entities.RouteChargeAddressEntity
import com.lorravo.multiplatform.api.entities.LocationEntity
import unnamed.RouteConnectorEntity
import app.model.ArrivalStepModel
import app.model.ChargeStepDurationSettingsModel
import app.model.ChargeStepEnergySettingsModel
import app.model.DepartureStepModel
import app.model.NetworkModel
import app.model.PlannerChargeStep
import app.model.PlannerFiltersModel
import app.model.RouteModel
import app.model.RouteNetworkFilter
import app.model.RouteStep
import app.model.UserDefinedChargeStep
import app.model.Vehicle
import app.model.WaypointStepModel
import time.Duration
import app.usecases.KeyCodeDecoder

/**
 * A missing required field throws a NullPointerException through `!!`. A missing departure or
 * arrival instruction makes `first` throw NoSuchElementException. `excludedNetworks` is only used
 * to resolve the forced network of planner charges. `filters` is copied into the model and also
 * drives the pass flag.
 */
fun RouteEntity.toRouteResult(
    vehicle: Vehicle,
    excludedNetworks: List<RouteNetworkFilter>,
    filters: PlannerFiltersModel,
): RouteModel {
    // Holds only the intermediate steps, in instruction order. Departure and arrival are built
    // outside the loop.
    val steps = mutableListOf<RouteStep>()
    // After the loop this still holds the last "route" instruction in the list, which the arrival
    // then uses. A waypoint or charge that appears before any route leg throws at `path!!`.
    var path: RouteInstructionEntity? = null
    for (instruction in instructions) {
        // Kinds other than these three, such as "departure" and "arrival", are skipped here.
        when (instruction.kind) {
            "route" -> path = instruction
            "waypoint" -> {
                // `reducedSpeed` is always null, and `status` wraps the leg distance as a Double.
                steps += WaypointStepModel(
                    name = instruction.title!!,
                    address = instruction.subtitle!!,
                    hasTolls = path?.polylineTolls ?: false,
                    reducedSpeed = null,
                    location = instruction.coordinates!!.toLocationModel(),
                    duration = Duration.fromSeconds(path!!.polylineDuration!!),
                    status = Distance2(path.polylineDistance!!.toDouble()),
                    energy = when (vehicle.model.engine) {
                        // Any non-hybrid engine gets the percent as a fraction, so 45 becomes
                        // 0.45f.
                        Vehicle.EngineType.Hybrid -> null
                        else -> instruction.energy!!.percent / 100f
                    }
                )
            }
            "charge" -> {
                when (instruction.requestedByUser) {
                    false -> {
                        // A planner stop whose network is one the user excluded gets that network
                        // as `forcedNetwork`. Without a network id, or without a match, it stays
                        // null. The pass flag is set only when the pass filter is on and the pool
                        // is not pass-compatible.
                        steps += PlannerChargeStep(
                            poolId = instruction.chargePool!!.id,
                            poolSlug = instruction.chargePool!!.slug,
                            name = instruction.chargePool!!.name,
                            address = instruction.chargePool!!.address.format(),
                            position = instruction.coordinates!!.toLocationModel(),
                            hasTolls = path?.polylineTolls ?: false,
                            reducedSpeed = null,
                            travelDuration = Duration.fromSeconds(path!!.polylineDuration!!),
                            status = Distance2(path.polylineDistance!!.toDouble()),
                            chargeDuration = Duration.fromSeconds(instruction.chargeDuration!!),
                            beforeChargeEnergy = instruction.chargeStartEnergy!!.percent / 100f,
                            afterChargeEnergy = instruction.chargeEndEnergy!!.percent / 100f,
                            connector = instruction.chargeConnector!!.toConnector(),
                            iconURL = instruction.chargePool!!.iconUrl,
                            isChargemapPassCompatible = instruction.chargePool!!.chargemapPassCompatible,
                            // The route's pool statistic holds counts only, no rating.
                            rating = null,
                            forcedNetwork = instruction.networkId
                                ?.let { id -> excludedNetworks.find { it.id == id } }
                                ?.let { NetworkModel(it.id, it.name ?: "") },
                            isNotChargemapPassCompatibleForced = filters.isPassEnabled && !instruction.chargePool!!.chargemapPassCompatible,
                        )
                    }
                    true -> {
                        // A user-requested stop has the same fields as a planner stop but no
                        // forced-network or pass flags. Instead it keeps the charge settings that
                        // were requested.
                        steps += UserDefinedChargeStep(
                            poolId = instruction.chargePool!!.id,
                            poolSlug = instruction.chargePool!!.slug,
                            name = instruction.chargePool!!.name,
                            address = instruction.chargePool!!.address.format(),
                            position = instruction.coordinates!!.toLocationModel(),
                            hasTolls = path?.polylineTolls ?: false,
                            reducedSpeed = null,
                            travelDuration = Duration.fromSeconds(path!!.polylineDuration!!),
                            status = Distance2(path.polylineDistance!!.toDouble()),
                            chargeDuration = Duration.fromSeconds(instruction.chargeDuration!!),
                            beforeChargeEnergy = instruction.chargeStartEnergy!!.percent / 100f,
                            afterChargeEnergy = instruction.chargeEndEnergy!!.percent / 100f,
                            connector = instruction.chargeConnector!!.toConnector(),
                            iconURL = instruction.chargePool!!.iconUrl,
                            isChargemapPassCompatible = instruction.chargePool!!.chargemapPassCompatible,
                            // The route's pool statistic holds counts only, no rating.
                            rating = null,
                            settings = when (val settings = instruction.settings) {
                                // A stop without settings keeps null settings.
                                null -> null
                                // An energy target wins over a duration when both are set
                                else -> settings.energy?.let {
                                    // A percent target becomes a fraction, so 80 gives 0.8f. If
                                    // neither energy nor duration is set, the result is null.
                                    ChargeStepEnergySettingsModel(
                                        energy = it.toInt() / 100f,
                                    )
                                } ?: settings.duration?.let {
                                    // The duration is read as seconds.
                                    ChargeStepDurationSettingsModel(
                                        duration = Duration.fromSeconds(it),
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }
    // The combined polyline follows instruction order, so the legs are concatenated from start to
    // end.
    return RouteModel(
        id = id,
        vehicle = vehicle,
        departure = instructions
            .first { it.kind == "departure" }
            .let {
                // Departure has no incoming leg, so it carries no tolls, duration or distance.
                DepartureStepModel(
                    name = it.title!!,
                    address = it.subtitle!!,
                    location = it.coordinates!!.toLocationModel(),
                    energy = when (vehicle.model.engine) {
                        // The same hybrid rule applies as for waypoints: null energy, otherwise
                        // percent divided by 100.
                        Vehicle.EngineType.Hybrid -> null
                        else -> it.energy!!.percent / 100f
                    },
                )
            },
        steps = steps,
        arrival = instructions
            .first { it.kind == "arrival" }
            .let {
                // The arrival's tolls, duration and distance come from the final route leg in the
                // list.
                ArrivalStepModel(
                    name = it.title!!,
                    address = it.subtitle!!,
                    hasTolls = path?.polylineTolls ?: false,
                    reducedSpeed = null,
                    location = it.coordinates!!.toLocationModel(),
                    duration = Duration.fromSeconds(path!!.polylineDuration!!),
                    status = Distance2(path.polylineDistance!!.toDouble()),
                    energy = when (vehicle.model.engine) {
                        Vehicle.EngineType.Hybrid -> null
                        else -> it.energy!!.percent / 100f
                    }
                )
            },
        polyline = instructions
            .mapNotNull(RouteInstructionEntity::polyline)
            .flatMap(KeyCodeDecoder::decode)
            .let(KeyCodeDecoder::encode),
        filters = filters,
        type = type,
    )
}

/**
 * Copies latitude and longitude straight across.
 */
private fun LocationEntity.toLocationModel() = LocationModel(latitude, longitude)

/**
 * Null parts are skipped and the rest are joined by single spaces, so an address with no parts
 * yields an empty string.
 */
private fun RouteChargeAddressEntity.format() = listOfNotNull(number, streetName, zip, city).joinToString(" ")

/**
 * `currentType` is matched to a `CurrentType` entry name regardless of case. An unknown or null
 * value gives a null current type.
 */
private fun RouteConnectorEntity.toConnector() =
    Connector(type, power, iconUrl, CurrentType.entries.firstOrNull { it.name.equals(currentType, ignoreCase = true) })
