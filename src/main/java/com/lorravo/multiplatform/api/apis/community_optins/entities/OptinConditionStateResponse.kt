package com.lorravo.multiplatform.api.apis.community_optins.entities

import kotlinx.serialization.Serializable

/**
 * The states of the opt-in conditions of one user or email.
 */
@Serializable
data class OptinConditionStateResponse(
    val states: List<OptinConditionStateEntity>,
)
