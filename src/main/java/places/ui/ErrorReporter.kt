/*
 * Hands each throwable it is invoked with to logThrowable, so it can serve as a (Throwable) ->
 * Unit callback.
 */
package places.ui

import app.drawing.logThrowable

object ErrorReporter : (Throwable) -> Unit {

	override fun invoke(throwable: Throwable) {
		logThrowable(throwable)
	}
}
