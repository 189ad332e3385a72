/*
 * Handles the buttons of the failure dialog that LoadingActivity opens for a FailureResult. The
 * primary button retries loading the identity. The tertiary button reports the stored throwable
 * and marks loading finished with null. Both buttons close the dialog.
 */
package com.lorravo.feature.loading.presentation

import app.analytics.events.ThrowableResult
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import result.FailureResult

class LoadingDialogCallbacks(
    private val state: FailureResult,
    private val activity: LoadingActivity,
) : InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        activity.presenter().loadIdentity(false)
        dialog.finish()
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        ThrowableResult(state.throwable).report()
        activity.presenter().setLoadingFinished(null)
        dialog.finish()
    }
}
