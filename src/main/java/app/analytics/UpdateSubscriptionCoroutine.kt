/*
 * Mirrors the notification service's subscription lists into the user session: invoke collects
 * that flow in the given scope with an error handler and a state updater.
 */
package app.analytics

import app.subscriptions.ArchiveEntry as Subscription2
import app.usecases.collectIn
import app.session.UserSession
import com.lorravo.core.analytics.NotificationService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

class UpdateSubscriptionCoroutine(private val  service: NotificationService )  {
       suspend operator fun invoke(scope: CoroutineScope) {
        service.subscriptionsFlow().collectIn( scope, UpdateSubscriptionErrorHandler(scope), SubscriptionStateUpdater ) }
    
    internal class UpdateSubscriptionErrorHandler(private val scope: CoroutineScope) : (Throwable) -> Unit {
        /**
         * Any error cancels the whole scope, ending this collection and any sibling jobs in it;
         * the throwable itself is not kept as the cause.
         */
        override operator fun invoke(it: Throwable) { scope.cancel(CancellationException("ERROR UPDATING SUBSCRIPTIONS FROM NOTIFICATION", null)) }}
    
    internal object  SubscriptionStateUpdater : (List<Subscription2>) ->Unit {
        override fun invoke(subscriptions: List<Subscription2>) {
            // update retries the copy until it applies atomically; while the user is null it stays
            // null, so a list received then is discarded.
            UserSession.userLazy.update {
                it?.copy( subscriptions = it.subscriptions.copy( subscriptions = subscriptions ) )
            }
        }

    }
}
