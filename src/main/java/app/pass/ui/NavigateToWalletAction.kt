/*
 * Returns the handler used by KnowMoreCardLambda; like the other actions, it posts a
 * RechargeMeanItem of the model with NotificationsFragment.
 */
package app.pass.ui

import app.model.RechargeModel
import app.notifications.NotificationsFragment
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanItem

internal object NavigateToWalletAction {
    operator fun invoke(status: RechargeModel): () -> Unit = {
        postTypedEvent(NotificationsFragment::class, RechargeMeanItem(status))
    }
}
