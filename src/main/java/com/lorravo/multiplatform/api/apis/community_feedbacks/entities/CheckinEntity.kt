/*
 * Models one check-in feedback record that is decoded from or encoded to JSON, and extends
 * FeedbackEntity with the charge's user, pool, timing, vehicle, connector, rating and response
 * details. Dates stay as raw strings, and @SerialName maps each snake_case key to its Kotlin
 * property.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name CHECKIN is the value that polymorphic serialization uses to identify
 * this subclass. Under default Json settings, every property without a default must appear in the
 * input, even a nullable one such as charge_end_date.
 */
@Serializable
@SerialName("CHECKIN")
data class CheckinEntity(
    @SerialName("id") val id: Long,
    @SerialName("type") val type: String = "CHECKIN",
    @SerialName("user_id") val userId: Long,
    @SerialName("user_username") val userUsername: String?,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("pool_name") val poolName: String,
    @SerialName("is_anonymous") val isAnonymous: Boolean,
    @SerialName("creation_date") val creationDate: String,
    @SerialName("charge_start_date") val chargeStartDate: String,
    @SerialName("charge_end_date") val chargeEndDate: String?,
    @SerialName("vehicle_version_id") val vehicleVersionId: Int? = null,
    @SerialName("vehicle_version_name") val vehicleVersionName: String?=null,
    @SerialName("vehicle_model_name") val vehicleModelName: String?=null,
    @SerialName("vehicle_brand_name") val vehicleBrandName: String?=null,
    @SerialName("connector_type") val connectorType: String?=null,
    @SerialName("connector_max_power") val connectorMaxPower: Int? = null,
    @SerialName("rating") val rating: RatingEntity? = null,
    @SerialName("is_charge_with_pass") val withPass: Boolean,
    @SerialName("chargemap_response") val chargemapResponse: FeedbackChargemapResponseEntity?=null,
    @SerialName("partner_response") val partnerResponse: FeedbackPartnerResponseEntity?=null
) : FeedbackEntity()
