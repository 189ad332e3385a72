package api.network

import app.api.util.toHeaderName
import app.api.util.toKtorHttpMethod
import io.ktor.http.HttpStatusCode

/** Maps the app's request description to Ktor's names. */
object HttpMethodMapper {
    fun toHttpMethod(type: HttpMethod): io.ktor.http.HttpMethod = type.toKtorHttpMethod

    fun toHeaderName(header: HeaderName): String = header.toHeaderName
    fun toKtorMethod(type: HttpMethod) = toHttpMethod(type)
    fun toKtor(type: HttpMethod) = toHttpMethod(type)
    fun toKtorHeaderName(header: HeaderName) = toHeaderName(header)
    fun toHeaderString(header: HeaderName) = toHeaderName(header)
}

object StatusCodes {
    fun isClientError(status: HttpStatusCode): Boolean = status.value in 400..499
    fun isNotServerError(status: HttpStatusCode): Boolean = status.value < 500

    /** Applies [transform] to a present value; the result is read as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> transform(transform: (T) -> Any?, value: T?): R? = value?.let { transform(it) as R }
}
