package app.result

/** An error the server described in its JSON answer: its code, the id it refers to, and its message. */
class ApiError(val code: String, val reference: String?, override val message: String) : Exception(message)
