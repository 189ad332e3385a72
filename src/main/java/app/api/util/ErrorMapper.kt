/*
 * Turns a failed HTTP call's JSON body into an ApiError. decodeErrorBody reads a Ktor
 * ResponseException's body and parses it as a JSON object, giving null for any other throwable or
 * unparsable text. parseErrorResponse then looks for error fields at the top level, then under
 * "response", then under "response" then "content", and returns the first match.
 */
package app.api.util

import api.network.JsonProvider
import app.result.ApiError
import app.result.Logger2
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun parseErrorResponse(json: JsonObject): ApiError? {
    // First try the direct extraction
    extractError(json)?.let { return it }

    // Try common nested containers
    val containers = listOf("response", "response|content")
    for (path in containers) {
        // "response|content" splits into ["response", "content"], so this walks
        // json["response"]["content"]; a missing or non-object step leaves container null and
        // skips that path.
        val segments = path.split("|")
        var container: JsonObject? = json

        for (segment in segments) {
            container = container?.get(segment) as? JsonObject
        }

        container?.let { extractError(it) }?.let { return it }
    }

    return null
}

internal suspend fun decodeErrorBody(throwable: Throwable): JsonObject? = runCatching {
    // Any other throwable returns null straight from decodeErrorBody, without logging.
    val exception = throwable as? ResponseException ?: return null
    val responseBody = exception.response.bodyAsText()
    JsonProvider.json.decodeFromString<JsonObject>(responseBody)
}.onFailure { error ->
    Logger2.logDebug("HTTP : ERROR : tried to decode JSON ' -> '${throwable.message}'", "KMM")
    error.printStackTrace()
}.getOrNull()

internal fun extractError(json: JsonObject): ApiError? {
    val message = json.entries.firstOrNull { it.key in listOf("error_message", "message", "error", "reason") }
        ?.value?.jsonPrimitive?.content
    val code = json.entries.firstOrNull { it.key == "code" }?.value?.toString()
    val errorCodeFromField = json.entries.firstOrNull { it.key == "error_code" }?.value?.toString()
    val reference = json.entries.firstOrNull { it.key == "id" }?.value?.jsonPrimitive?.content

    // error_code alone gives null; it is only used as a fallback code when a message or code is
    // present.
    return if (message != null || code != null) {
        ApiError(
            code = code ?: errorCodeFromField ?: "",
            reference = reference,
            message = message ?: ""
        )
    } else {
        null
    }
}
