package app.planner

import app.analytics.events.FeatureEvent
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

class DetailsDialogListener(private val host: BaseActivity) : InfoRoute.InfoListener {

    /**
     * Closes the current dialog first, then opens the pool details dialog on the host activity
     * tagged as the pool details feature.
     */
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        PoolDetailsDialog.start(host, FeatureEvent.FeatureType.Pool_Details)
    }
}
