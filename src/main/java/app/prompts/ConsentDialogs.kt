package app.prompts

import android.app.Activity
import app.dialogs.BaseComposeDialog
import helpers.SystemBars
import optin.model.ConditionType
import app.dialogs2.ConsentRoute
import navigation.Navigation

object ConsentDialogs {
    fun showConsentDialog(activity: Activity, onDecline: () -> Unit, onAccept: () -> Unit) {
        SystemBars.prepare(activity)
        // Both CGU and RGPD consent are requested together in one dialog.
        Navigation.navigator(activity)
            .show(ConsentRoute.route, ConsentRoute.ConsentBundle(null, listOf(ConditionType.CGU, ConditionType.RGPD)), object : ConsentRoute.ConsentListener {
                // Each handler finishes the dialog before running the caller's callback, so the
                // callback never runs with the consent dialog still open.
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
}
