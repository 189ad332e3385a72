/*
 * Holds one feedback record read from JSON; id, type, dateCreated and user are required, and the
 * other nine fields are nullable.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackEntity(
    val id: String,
    val type: String,
    @Json(name = "date_created") val dateCreated: String,
    val user: FeedbackUserEntity,
    val comment: String?,
    @Json(name = "checkin_grade") val grade: Int?,
    @Json(name = "checkin_unsuccessful_reason") val failReason: FeedbackFailReasonEntity?,
    @Json(name = "checkin_duration") val duration: Int?,
    @Json(name = "mobile_connector_type") val connectorType: ConnectorTypeEntity?,
    @Json(name = "mobile_station") val station: FeedbackStationEntity?,
    @Json(name = "model") val vehicle: FeedbackVehicleEntity?,
    @Json(name = "checkin_is_anonymous") val isAnonymous: Boolean?,
    @Json(name = "date_deleted") val dateDeleted: String?
) {
    /**
     * An empty companion gives FeedbackEntity.Companion as a receiver for extension functions.
     */
    companion object
}
