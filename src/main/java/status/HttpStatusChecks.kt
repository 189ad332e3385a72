package status

import io.ktor.http.HttpStatusCode

/** A client or server error status (4xx or 5xx). */
val HttpStatusCode.isError: Boolean get() = value >= 400
