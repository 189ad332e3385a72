package api.network

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement

/** Maps the app's request description to Ktor's names. */
object HttpMethodMapper {
    fun toHttpMethod(type: HttpMethod): io.ktor.http.HttpMethod = when (type) {
        HttpMethod.GET -> io.ktor.http.HttpMethod.Get
        HttpMethod.POST -> io.ktor.http.HttpMethod.Post
        HttpMethod.PUT -> io.ktor.http.HttpMethod.Put
        HttpMethod.DELETE -> io.ktor.http.HttpMethod.Delete
        HttpMethod.PATCH -> io.ktor.http.HttpMethod.Patch
    }

    fun toHeaderName(header: HeaderName): String = when (header) {
        HeaderName.AUTHORIZATION -> HttpHeaders.Authorization
    }
}

object ErrorMapper {
    /** The JSON body of a failed call, or null when the error carries none. */
    suspend fun map(error: Throwable): JsonElement? {
        val text = (error as? ResponseException)?.response?.bodyAsText() ?: return null
        return runCatching { JsonProvider.json.parseToJsonElement(text) }.getOrNull()
    }
}

object StatusCodes {
    fun isClientError(status: HttpStatusCode): Boolean = status.value in 400..499
}
