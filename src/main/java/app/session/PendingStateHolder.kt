/*
 * Holds a single untyped value in a process-wide state flow, which starts as null.
 */
package app.session

import kotlinx.coroutines.flow.MutableStateFlow

object PendingStateHolder {
    val holder: MutableStateFlow<Any?> = MutableStateFlow(null)
}
