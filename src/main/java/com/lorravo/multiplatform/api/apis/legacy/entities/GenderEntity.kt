/*
 * Decodes a gender record, taking the name property from the JSON key short_label_translated.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenderEntity(val id: Long, @SerialName("short_label_translated") val name: String)
