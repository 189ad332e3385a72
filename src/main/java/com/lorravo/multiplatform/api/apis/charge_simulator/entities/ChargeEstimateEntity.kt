package com.lorravo.multiplatform.api.apis.charge_simulator.entities

import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The simulated charge: its dates, energy in Wh, total amount and price components. */
@Serializable
data class ChargeEstimateEntity(
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    val energy: Double,
    val amount: AmountCentsEntity,
    val components: List<TaxedPriceComponentEntity>,
)
