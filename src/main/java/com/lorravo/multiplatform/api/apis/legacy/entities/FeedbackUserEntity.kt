/*
 * Serializable user record whose avatar may be JSON null.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackUserEntity(
    val id: Long,
    val username: String,
    val avatar: String?,
)
