package com.lorravo.core.data.entities

/**
 * The descriptions of a pool, read by PoolDescriptionsEntityJsonAdapter from a required "items" array.
 */
data class PoolDescriptionsEntity(
    val items: List<DescriptionEntity>
)
