/*
 * Invoking it posts ErrorResult(error) under the MapFragment prefix, exactly as
 * LogMapFragmentError does.
 */
package planner

import app.dialogs.ErrorResult
import app.util.helpers.postPrefixedEvent

internal class LogMapFragmentErrorTask(private val error: Throwable) : Function0<Unit> {
    override fun invoke() = Unit.also { postPrefixedEvent("MapFragment", ErrorResult(error)) }
}
