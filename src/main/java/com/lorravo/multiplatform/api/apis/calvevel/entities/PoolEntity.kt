/*
 * Describes a charging pool decoded from JSON with kotlinx.serialization. It holds identity,
 * opening and price flags, address parts, EVSE availability, connector groups, schedules, and
 * optional statistic and network data.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults, including city, charging_connectors and schedules, must appear or
 * decoding fails. The address parts, evses, statistic and network become null when missing, and
 * is_tesla becomes false. Kotlin names differ from the keys: object_state_id fills state and
 * can_remote_start_charge fills isTelreFenCompatible.
 */
@Serializable
data class PoolEntity(
    @SerialName("object_state_id")
    val state: Int,
    @SerialName("id")
    val id: Long,
    @SerialName("slug")
    val slug: String,
    @SerialName("name")
    val name: String,
    @SerialName("is_always_open")
    val isAlwaysOpen: Boolean,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("should_check_prices")
    val shouldCheckPrices: Boolean,
    // address
    @SerialName("number")
    val number: String? = null,
    @SerialName("street_name")
    val streetName: String? = null,
    @SerialName("postal_code")
    val postalCode: String? = null,
    @SerialName("city")
    val city: String,
    // Evses
    @SerialName("evses")
    val evses: List<EvseAvailabilityEntity>? = null,
    @SerialName("charging_connectors")
    val connectors: List<PoolConnectorClusterEntity>,
    // schedules
    @SerialName("schedules")
    val schedules: List<PoolScheduleEntity>,
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("can_charge_with_chargemap")
    val isChargeCompatible: Boolean,
    @SerialName("can_remote_start_charge")
    val isTelreFenCompatible: Boolean,
    @SerialName("is_tesla")
    val isTesla: Boolean = false,
    @SerialName("statistic")
    val statistic: PoolStatisticEntity? = null,
    @SerialName("network")
    val network: PoolNetworkEntity? = null,
)
