package result

import app.util.compose.toAppError

/** The message to show for a failed call: its app error's message. */
fun Throwable.errorMaybe(): String? = toAppError().message

/** A call that succeeded leaves no message to show. */
fun Unit.successMaybe(): String? = null
