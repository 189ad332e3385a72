/*
 * Refreshes check-ins by collecting the service flow in the caller's scope. Each result is stored
 * for the signed-in user, and success or failure is reported through callbacks.
 */
package app.repository2

import app.session.SignedInUser
import feedback.CheckinsResult
import feedback.CheckinsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CheckinRefresher(
    private val service: CheckinsService
) : CheckinCallbacks {

    override fun refresh(
        scope: CoroutineScope,
        onError: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Returns at once because collection runs as a job in scope, so cancelling the scope stops
        // it. onSuccess fires once for each emitted result.
        service()
            .onEach { result: CheckinsResult ->
                SignedInUser.storeCheckinsToBeEvaluated(result.checkins)
                // The catch below also gets exceptions thrown here or while storing, since it
                // handles everything upstream of it.
                onSuccess()
            }
            .catch { error ->
                onError(error)
            }
            .launchIn(scope)
    }

}
