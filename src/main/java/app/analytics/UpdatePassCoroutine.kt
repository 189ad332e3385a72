/*
 * Fetches the pass from the service's repository and hands it, together with the caller's scope,
 * to KeyCodeDecoder.collect. On success the pass is stored on the signed-in user.
 */
package app.analytics

import app.model.UserPassModel
import app.usecases.KeyCodeDecoder
import com.lorravo.core.analytics.NotificationService
import app.session.SignedInUser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class UpdatePassCoroutine(private val service: NotificationService) {

    fun update(coroutineScope: CoroutineScope) {

        // The onError callback cancels the given scope with a CancellationException, which also
        // stops any other work running in that scope.
        KeyCodeDecoder.collect(
            service.passRepository.getPass(),
            coroutineScope,
            onError = {
                val exception = CancellationException("ERROR UPDATING PASS FROM NOTIFICATION")
                coroutineScope.cancel(exception)
            },
            onSuccess = { pass: UserPassModel ->
                SignedInUser.storePass(pass)
            })
    }
}
