package app.usecases

/** A catch step that maps the upstream failure and throws it again (the *ErrorHandler classes delegate to a lambda of this type). */
typealias FlowErrorHandler = (Throwable) -> Unit
