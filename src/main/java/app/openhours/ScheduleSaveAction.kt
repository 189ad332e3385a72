/*
 * Bundles listener, scope and sheet state so a click calls onSave, passing onFabClick as the
 * callback.
 */
package app.openhours

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

class ScheduleSaveAction(private val listener: ScheduleListener, private val scope: CoroutineScope, private val expandedState: RatingState): () -> Unit {
    override fun invoke() {
        listener.onSave(scope, expandedState, OnFabClickRef(listener))
    }
}
