/*
 * Contract for refreshing check-ins in a scope. Calling CheckinCallbacks(c, scope) runs the
 * companion invoke, which refreshes with do-nothing error and success handlers.
 */
package app.repository2

import kotlinx.coroutines.CoroutineScope

internal interface CheckinCallbacks {
    fun refresh(scope: CoroutineScope, onError: (Throwable) -> Unit, onSuccess: () -> Unit)

    companion object CheckinCallbackDefaults {
        operator fun invoke(c: CheckinCallbacks, scope: CoroutineScope) =
            c.refresh(scope, ThrowableIgnorer, UnitCallbackNoop)
    }
}
