/*
 * Reacts to the in-app update install states that LoadingActivity listens for. Statuses 4, 5 and 6
 * end the update path: the activity's installStateListener is unregistered and loading resumes
 * through proceedToApp. Status 11 shows a snackbar saying the update was downloaded. Its action
 * resumes the update through the activity's AppUpdateManager, and dismissing it continues loading.
 * Any other status is ignored.
 */
package com.lorravo.feature.loading.presentation

import com.google.android.play.core.install.InstallState
import app.layout.SnackbarMessage
import app.core2.AppGlobals
import app.insets.statusBarInsets
import app.loading.ContinueLoadingFunction
import app.loading.ResumeUpdateAction
import app.styles.defaultDialogStyle
import text.localizedString

class InstallStateHandler(private val activity: LoadingActivity) :
    Function1<InstallState, Unit> {
    override fun invoke(installState: InstallState) {
        when (installState.installStatus()) {
            4, 5, 6 -> activity.run {
                // Unregistering before proceedToApp keeps later state changes from starting
                // loading a second time.
                appUpdateManager.unregisterListener(installStateListener)
                proceedToApp()
            }

            11 -> activity.run {
                SnackbarMessage(
                    duration = 0,
                    message = localizedString(com.norvirio.android.R.string.generic_update_downloaded),
                    actionLabel = localizedString(com.adapty.R.string.common_google_play_services_install_button),
                    style = defaultDialogStyle(),
                    actionCallback = ResumeUpdateAction(appUpdateManager),
                    dismissCallback = ContinueLoadingFunction(this),
                    gravity = 48,
                    margins = AppGlobals.context().statusBarInsets(),
                ).show(this)
            }
        }
    }
}
