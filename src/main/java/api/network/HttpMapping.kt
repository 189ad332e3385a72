package api.network

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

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

object StatusCodes {
    fun isClientError(status: HttpStatusCode): Boolean = status.value in 400..499
}
