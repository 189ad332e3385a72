package app.planner

import emptypass.EmptyPassFragment
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

class DetailsDialogListener(private val host: BaseActivity) : InfoRoute.InfoListener {

    /**
     * Closes the current dialog first, then opens the pass purchase sheet on the host activity.
     */
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        EmptyPassFragment().show(host.supportFragmentManager, null)
    }
}
