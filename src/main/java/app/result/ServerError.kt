package app.result

/** A failure described by a text for the user, with what caused it. */
class ServerError(val description: String, cause: Throwable? = null) : Exception(description, cause)
