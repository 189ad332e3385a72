/*
 * Serializable icon pair; decoding needs both the png and svg keys.
 */
package com.lorravo.multiplatform.api.apis.helpCenter.entities

import kotlinx.serialization.Serializable

@Serializable
data class HelpCategoryIconEntity(
    val png: String,
    val svg: String,
)
