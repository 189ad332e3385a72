/*
 * Captures the model in a lambda; nothing is posted until it runs, and then a RechargeMeanItem
 * goes to postTypedEvent with NotificationsFragment.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

internal object NavigateToProfileAction {
    operator fun invoke(status: RechargeModel): () -> Unit = {
        postTypedEvent(NotificationsFragment::class, RechargeMeanItem(status))
    }
}
