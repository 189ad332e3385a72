/*
 * Serializable help category that nests its icon as an object and reads a list of tags.
 */
package com.lorravo.multiplatform.api.apis.helpCenter.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpCategoryEntity(
    val id: Long,
    val icon: HelpCategoryIconEntity,
    val title: String,
    @SerialName("label")
    val name: String,
    val tags: List<String>,
)
