/*
 * Shows two consent-style dialogs through the navigator and passes their button clicks on to the
 * caller. The first overload shows the consent route for the CGU and RGPD conditions with accept
 * and decline lambdas. The second shows a generic info dialog whose buttons go to a
 * SavePasswordListener. In both, the dialog is finished before the caller's callback runs.
 */
package app.prompts

import android.app.Activity
import app.dialogs.BaseComposeDialog
import helpers.SystemBars
import optin.model.ConditionType
import app.dialogs2.ConsentRoute
import navigation.Navigation
import app.dialog2.DialogStates.fullDialog
import app.dialogs2.InfoRoute
import com.norvirio.android.R

object ConsentDialogs {
    fun showConsentDialog(activity: Activity, onDecline: () -> Unit, onAccept: () -> Unit) {
        SystemBars.prepare(activity)
        Navigation.navigator(activity)
            .show(ConsentRoute.route, ConsentRoute.ConsentBundle(null, listOf(ConditionType.CGU, ConditionType.RGPD)), object : ConsentRoute.ConsentListener {
                override fun onDecline(dialog: BaseComposeDialog) {
                    dialog.finish()
                    onDecline()
                }

                override fun onAccept(dialog: BaseComposeDialog) {
                    dialog.finish()
                    onAccept()
                }
            }, false)
    }

    /** A yes/no prompt: the first button declines (the tertiary action), the second confirms; both close it. */
    fun showConsentDialog(context: Activity, data: ConsentDialogData, listener: SavePasswordListener) {
        // A null acceptText falls back to the generic save label, while declineText is passed as
        // given.
        Navigation.navigator(context).show(InfoRoute.route, fullDialog(title = data.title, content = data.message,
            button1Title = data.declineText, button2Title = data.acceptText ?: context.getString(R.string.generic_actions_save)),
            object : InfoRoute.InfoListener {
                override fun onPrimaryClick(dialog: BaseComposeDialog) = dialog.finish().also { listener.onConfirm() }
                override fun onTertiaryClick(dialog: BaseComposeDialog) = dialog.finish().also { listener.onSkip() }
            }, false)
    }
}
