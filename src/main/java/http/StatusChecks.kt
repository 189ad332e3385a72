package http

import api.network.StatusCodes
import io.ktor.http.HttpStatusCode

/** True below 500: such a response's body is decoded as the error; 5xx falls back. */
fun HttpStatusCode.isServerError(): Boolean = StatusCodes.isNotServerError(this)

val HttpStatusCode.isServerError: Boolean @JvmName("isServerErrorStatus") get() = StatusCodes.isNotServerError(this)
