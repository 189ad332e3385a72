/*
 * Wraps the model in a lambda that builds a new RechargeMeanItem for it on each run and posts it
 * with the NotificationsFragment class.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

internal object NavigateToSupportAction {
    operator fun invoke(status: RechargeModel): () -> Unit = {
        postTypedEvent(NotificationsFragment::class, RechargeMeanItem(status))
    }
}
