package app.result

/** What a service answers for a call it does not offer. */
object NotSupported : ErrorWithMessage()
