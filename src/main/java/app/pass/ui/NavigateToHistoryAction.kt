/*
 * Returns a handler that, once invoked, calls postTypedEvent with the NotificationsFragment class
 * and a RechargeMeanItem wrapping the model.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

internal object NavigateToHistoryAction {
    operator fun invoke(status: RechargeModel): () -> Unit = {
        postTypedEvent(NotificationsFragment::class, RechargeMeanItem(status))
    }
}
