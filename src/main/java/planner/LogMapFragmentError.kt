/*
 * Invoking it posts the held error, wrapped in ErrorResult, as a MapFragment-prefixed event.
 */
package planner

import app.dialogs.ErrorResult
import app.util.helpers.postPrefixedEvent

internal class LogMapFragmentError(private val error: Throwable) : Function0<Unit> {
    override fun invoke() = Unit.also { postPrefixedEvent("MapFragment", ErrorResult(error)) }
}
