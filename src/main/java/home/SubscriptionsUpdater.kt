/*
 * Replaces the session user's nested subscription list with the given entries; when no user is
 * held, the value stays null.
 */
package home

import app.subscriptions.ArchiveEntry
import app.session.UserSession
import kotlinx.coroutines.flow.update

object SubscriptionsUpdater : (List<ArchiveEntry>) -> Unit {
    override fun invoke(subscriptions: List<ArchiveEntry>) {
        UserSession.userLazy.update {
            it?.copy(
                subscriptions = it.subscriptions.copy(
                    subscriptions = subscriptions
                )
            )
        }
    }
}
