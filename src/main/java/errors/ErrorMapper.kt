/*
 * Turns a failed ktor HTTP call into the JSON object of its response body; every other member, and
 * the extension, delegates to map.
 */
package errors

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Reads the JSON error object of a failed HTTP call; null when the failure has no response.
 */
object ErrorMapper {

    /**
     * Null for anything but a ResponseException, or when the body is JSON but not an object, such
     * as an array; a body that is not JSON at all makes parseToJsonElement throw.
     */
    suspend fun map(error: Throwable): JsonObject? =
        (error as? ResponseException)?.response?.bodyAsText()?.let { Json.parseToJsonElement(it) as? JsonObject }

    suspend fun errorJson(error: Throwable) = map(error)
    suspend fun extractJson(error: Throwable) = map(error)
    suspend fun mapError(error: Throwable) = map(error)
    suspend fun mapThrowable(error: Throwable) = map(error)
    suspend fun readErrorBody(error: Throwable) = map(error)
    suspend fun toJsonObject(error: Throwable) = map(error)
    suspend fun handle(error: Throwable) = map(error)
    suspend fun mapToJson(error: Throwable) = map(error)
    suspend fun errorBody(error: Throwable) = map(error)
    suspend fun parseErrorBody(error: Throwable) = map(error)
    suspend fun readErrorJson(error: Throwable) = map(error)
    suspend fun toJson(error: Throwable) = map(error)
}

suspend fun Throwable.readErrorJson() = ErrorMapper.map(this)
