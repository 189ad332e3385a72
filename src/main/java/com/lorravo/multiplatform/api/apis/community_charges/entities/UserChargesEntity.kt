package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.Serializable

/**
 * One day of the user's charges of one kind (private, domestic, connected cable or public): the
 * date, kept as the raw JSON string, and that day's charge details.
 */
@Serializable
data class UserChargesEntity<T>(
    val date: String,
    val charges: List<T>
)
