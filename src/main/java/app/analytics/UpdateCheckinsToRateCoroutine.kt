/*
 * Collects the checkins-to-rate flow and stores the checkins from each response on the signed-in
 * user. Collection runs in the service's own scope, but a failure cancels the caller's scope
 * instead.
 */
package app.analytics

import com.lorravo.core.analytics.NotificationService
import app.session.SignedInUser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class UpdateCheckinsToRateCoroutine(private val service: NotificationService) {

    fun update(scope: CoroutineScope) {

        service.checkinsToRate()
            .onEach { response ->
                SignedInUser.storeCheckinsToBeEvaluated(response.checkins)
            }
            .onCompletion { cause ->
                if (cause == null) return@onCompletion
                // A null cause means the flow finished normally. Any other cause, including
                // cancellation of the service scope, cancels the passed scope with this message.
                val exception = CancellationException("ERROR UPDATING CHECKINS TO RATE FROM NOTIFICATION")
                scope.cancel(exception)
            }
            .launchIn(service.scope)

    }
}
