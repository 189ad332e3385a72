/*
 * Handles the primary button of an info dialog by dismissing it and navigating from the connector
 * details sheet to the remote charge route. The held model is passed as the station and also
 * supplies the session id.
 */
package app.ui.details

import app.charging.model.TelreFenModel
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import navigation.Navigator
import app.route.TelreFenRoute
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet

/*
 * Opens the remote charge screen once the dialog's primary action is chosen.
 */
class ConnectorDetailsDialogListener(
    private val sheet: ConnectorDetailsBottomSheet,
    private val presenter : TelreFenModel
) : InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        // Navigation is passed as the dismissal action instead of being called directly.
        dialog.dismissWithAction {
            // sessionUid is read when the action runs, not when the listener is built.
            Navigator.from(sheet).navigate(
                destination = TelreFenRoute.REMOTE_CHARGE_ROUTE,
                arguments = TelreFenRoute.TelreFenArgs(
                    sessionId = presenter.sessionUid,
                    station = presenter,
                ),
                clearStack = false
            )
        }
    }

}
