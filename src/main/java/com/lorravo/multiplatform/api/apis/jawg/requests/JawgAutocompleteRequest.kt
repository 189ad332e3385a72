/*
 * Builds a Jawg autocomplete query whose properties serialize under the names in SerialName,
 * including dotted focus point keys.
 */
package com.lorravo.multiplatform.api.apis.jawg.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except text defaults to null, so a query needs only the search text.
 */
@Serializable
data class JawgAutocompleteRequest(
    @SerialName("text") val text: String,
    @SerialName("focus.point.lat") val focusLat: String? = null,
    @SerialName("focus.point.lon") val focusLon: String? = null,
    @SerialName("lang") val lang: String? = null,
)
