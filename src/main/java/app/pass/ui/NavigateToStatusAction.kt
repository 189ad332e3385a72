/*
 * Returns a handler with the same effect as the other NavigateTo actions: postTypedEvent with
 * NotificationsFragment and a RechargeMeanItem of the model.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

internal object NavigateToStatusAction {
    operator fun invoke(status: RechargeModel): () -> Unit = {
        postTypedEvent(NotificationsFragment::class, RechargeMeanItem(status))
    }
}
