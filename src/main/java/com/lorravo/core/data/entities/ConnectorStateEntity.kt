/*
 * Holds a label (JSON key label) and a color string; the empty companion allows companion
 * extension functions.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorStateEntity(
    @Json(name = "label") val name: String,
    @Json(name = "color") val color: String
) {

    companion object
}
