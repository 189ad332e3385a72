/*
 * Handles an info dialog about a failed request: the primary button only closes it, and the
 * tertiary one first reloads that request's details.
 */
package app.home

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.messages.RequestFailureEvent
import com.lorravo.feature.home.presentation.HomeActivity

class HomeDialogListener(private val activity: HomeActivity, private val chargingInfo: RequestFailureEvent) :
    InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        // The details are chosen by the failed event's timestamp and tag.
        activity.detailsViewModel.loadDetails(chargingInfo.timestamp, chargingInfo.tag, null)
        dialog.finish()
    }
}
