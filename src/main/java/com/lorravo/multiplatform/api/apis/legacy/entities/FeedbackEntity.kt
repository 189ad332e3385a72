/*
 * Holds one feedback record decoded from JSON, nesting the user, station and vehicle model as
 * their own serializable types and two fields as id-only references.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization by default expects every key to be present,
 * with the nullable ones also accepting a JSON null; both dates stay raw strings.
 */
@Serializable
class FeedbackEntity(
    val id: Long,
    val type: String,
    @SerialName("date_created")
    val dateCreated: String,
    val user: FeedbackUserEntity,
    val comment: String?,
    @SerialName("checkin_grade")
    val checkinGrade: Int?,
    @SerialName("checkin_unsuccessful_reason")
    val checkinUnsuccessfulReason: IdEntity?,
    @SerialName("checkin_duration")
    val checkinDuration: Int?,
    @SerialName("mobile_connector_type")
    val mobileConnectorType: IdEntity?,
    @SerialName("mobile_station")
    val mobileStation: FeedbackStationEntity?,
    val model: FeedbackVehicleEntity?,
    @SerialName("checkin_is_anonymous")
    val checkinIsAnonymous: Boolean?,
    @SerialName("date_deleted")
    val dateDeleted: String?
)
