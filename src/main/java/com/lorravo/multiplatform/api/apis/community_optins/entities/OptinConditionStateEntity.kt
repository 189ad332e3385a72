package com.lorravo.multiplatform.api.apis.community_optins.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.Serializable

/**
 * One opt-in condition (its id in state) and whether the user has checked it.
 */
@Serializable
data class OptinConditionStateEntity(
    val state: IdEntity,
    val checked: Boolean,
)
