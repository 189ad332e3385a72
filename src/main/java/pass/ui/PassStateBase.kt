/*
 * Base dialog view that starts the notification-permission onboarding only when three checks all
 * hold: notifications are disabled, the moment stored in settings is absent or past, and the user
 * has a pass. The same settings store is handed to the onboarding as its cache.
 */
package pass.ui

import app.cache.MapStateStore
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import androidx.core.app.NotificationManagerCompat
import app.format.currentInstant
import app.prompts.NotificationPermission
import app.session.UserSession

abstract class PassStateBase(
    private val settings: MapStateStore,
) : DialogComposeView() {

    fun showIfAllowed(
        activity: BaseActivity,
        message: String,
        action: () -> Unit,
    ) {
        val isDrawing = NotificationManagerCompat.from(activity).areNotificationsEnabled()

        // No stored moment counts as already passed
        val centerExpired = settings.getCenter()?.let {
            // A result of zero or less means the stored time is at or before now. For example,
            // stored 1000 ms against now 2000 ms gives a negative result, so the moment counts as
            // expired.
            it.unixMillis.compareTo(currentInstant().unixMillis) <= 0
        } ?: true

        val isPassActive = UserSession.userPassState.value?.pass != null

        // The action is passed only as onDone, so when any check fails this method never runs it.
        if (!isDrawing && centerExpired && isPassActive) {
            NotificationPermission.showNotificationOnboarding(
                host = activity,
                onBoardingCache = settings,
                message = message,
                onDone = action,
            )
        }
    }
}
