/*
 * Wraps a recharge model as a callback that posts a RechargeMeanItem holding it as a typed event
 * for NotificationsFragment.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

class ListenerRegistration(private val state: RechargeModel): () -> Unit {
    override fun invoke() {
        NotificationsFragment::class.postTypedEvent(RechargeMeanItem(state))
    }

}
