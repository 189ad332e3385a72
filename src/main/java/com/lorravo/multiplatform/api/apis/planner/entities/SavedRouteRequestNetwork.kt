/*
 * Serializable network entry whose JSON keys match its property names.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class SavedRouteRequestNetwork(val type: String, val id: Long, val name: String)
