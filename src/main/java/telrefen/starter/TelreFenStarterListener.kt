/*
 * Handles the buttons of the starter's charge dialog: every path closes the dialog and then the
 * starter activity, and only the primary button first opens the remote charge route for the
 * session of [telreFen].
 */
package telrefen.starter

import app.charging.model.TelreFenModel
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.route.TelreFenRoute
import navigation.Navigator

/** The "charge in progress" dialog of the starter: see opens [telreFen]; closing it closes the starter. */
class TelreFenStarterListener(private val activity: BaseActivity, private val telreFen: TelreFenModel) : InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        Navigator.from(activity).navigate(TelreFenRoute.REMOTE_CHARGE_ROUTE, TelreFenRoute.TelreFenArgs(telreFen.sessionUid, telreFen, false))
        activity.finish()
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        activity.finish()
    }

    /**
     * Dismissing the dialog without pressing a button also closes the starter.
     */
    override fun onDismiss(dialog: BaseComposeDialog) = activity.finish()
}
