/*
 * Serializable article record; decoding needs id, slug and title, as none has a default.
 */
package com.lorravo.multiplatform.api.apis.helpCenter.entities

import kotlinx.serialization.Serializable

@Serializable
data class HelpArticleEntity(
    val id: String,
    val slug: String,
    val title: String,
)
