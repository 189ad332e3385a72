/*
 * After a cancellation, writes the reloaded subscription back into the session user's list. It
 * then posts a cancellation success to NetworkSubscriptionActivity. The session is left alone when
 * no user is logged in, but the event is posted either way.
 */
package app.subscription.network

import app.session.UserSession
import app.ui.state.ConnectorViewState
import state.CancellationState
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity
import app.subscriptions.ArchiveEntry
import app.util.helpers.postTypedEvent

object SubscriptionUpdater : (ArchiveEntry) -> Unit {
    override fun invoke(subscription: ArchiveEntry) {
        UserSession.userLazy.value?.let { loggedUser ->
            val oldList = loggedUser.subscriptions
            val index = oldList.subscriptions.indexOfFirst { subscription.id == it.id }
            val newList = oldList.subscriptions.toMutableList().apply {
                // Replaces in place, so the entry keeps its position in the list.
                this[index] = subscription
            }
            UserSession.userLazy.value = loggedUser.copy(subscriptions = oldList.copy(subscriptions = newList))
        }
        postTypedEvent(NetworkSubscriptionActivity::class, ConnectorViewState(CancellationState.CancellationSuccess))
    }
}
