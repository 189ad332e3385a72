/*
 * Pairs a numeric id with a slug string, and both keys are required when decoding.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserStateEntity(
    val id: Long,
    val slug: String
)
