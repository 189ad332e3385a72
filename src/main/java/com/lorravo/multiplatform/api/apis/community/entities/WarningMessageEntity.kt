/*
 * Serializable warning pairing a locale with optional message text.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The locale is stored under the key i18n_locale, and a missing message decodes as null.
 */
@Serializable
data class WarningMessageEntity(
  @SerialName("i18n_locale") val locale: String,
  val message: String? = null
)
