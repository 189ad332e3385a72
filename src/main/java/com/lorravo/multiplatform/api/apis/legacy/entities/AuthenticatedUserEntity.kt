package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user; the account is active while deactivated_at is absent. */
@Serializable
data class AuthenticatedUserEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("username")
    val username: String,
    @SerialName("deactivated_at")
    val deactivatedAt: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val newsletter: Boolean? = null,
    val city: String? = null,
    @SerialName("user_gender_id") val genderId: Long? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val birthday: String? = null,
    @SerialName("has_password") val hasPassword: Boolean? = null,
    val phone: String? = null,
    val pass: PassEntity? = null,
    @SerialName("vehicle_version_id") val vehicleVersionId: Long? = null,
)
