package http

import io.ktor.http.HttpStatusCode

/** True for a 5xx response. */
fun HttpStatusCode.isServerError(): Boolean = value >= 500

val HttpStatusCode.isServerError: Boolean @JvmName("isServerErrorStatus") get() = value >= 500
