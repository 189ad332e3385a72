/*
 * Handles the clicks of the notification onboarding dialog. Every handler finishes the dialog
 * first and then leads to the onDismiss lambda, either directly or through the permission
 * callbacks. The primary click also tracks an event, then requests the permission or opens
 * notification settings.
 */
package app.prompts

import app.analytics.events.ClickedPushAuthorizationEvent
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.drawing.runBySdkVersion
import notifications.NotificationsSettingsIntentFactory
import app.dialogs2.InfoRoute
import app.cache.MapStateStore

class OnboardingListener(
    private val activity: BaseActivity,
    private val onBoardingCache: MapStateStore,
    private val onDismiss: () -> Unit
) : InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        ClickedPushAuthorizationEvent().track()
        // POST_NOTIFICATIONS is a runtime permission from API 33 on
        runBySdkVersion(33, {
            // While the store is not ready, the system request is made and all three outcomes lead
            // to onDismiss.
            if (!onBoardingCache.isReady()) {
                NotificationPermission.requestNotificationPermission(activity, onBoardingCache, { onDismiss() }, { onDismiss() }, { onDismiss() })
            } else if (onBoardingCache.isReady()) {
                // This branch opens settings and then calls onDismiss, like the other paths.
                activity.startActivity(NotificationsSettingsIntentFactory(activity))
                onDismiss()
            }
        }, {
            // This second lambda goes straight to the settings screen without consulting the
            // store.
            activity.startActivity(NotificationsSettingsIntentFactory(activity))
            onDismiss()
        })
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        onDismiss()
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        dialog.finish()
        // Called with no arguments, this resolves to the constructor lambda, not to this method.
        onDismiss()
    }
}
