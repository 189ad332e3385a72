/*
 * Requests the notification permission and shows the onboarding dialog that leads to it.
 * showNotificationOnboarding tracks an event and shows an info dialog whose clicks go to
 * OnboardingListener, which may call requestNotificationPermission back. The permission result
 * reaches one of three caller callbacks. The rationale and denied outcomes first record a time in
 * the MapStateStore.
 */
package app.prompts

import analytics.PermissionEvent
import android.app.Activity
import app.format.currentInstant
import com.norvirio.android.R
import app.core2.PermissionCallback
import app.core2.PermissionHost
import app.dialogs.BaseActivity
import app.dialog2.DialogStates
import app.compose.image.ResourceIllustration
import app.dialogs2.InfoRoute
import navigation.Navigation
import app.cache.MapStateStore
import text.StatusCodes
import time.DateTime
import time.Duration

object NotificationPermission {
    fun requestNotificationPermission(activity: Activity, onBoardingCache: MapStateStore, granted: () -> Unit, rationale: () -> Unit, denied: () -> Unit) {
        (activity as PermissionHost).requestPermission("android.permission.POST_NOTIFICATIONS", object : PermissionCallback {
            override fun onGranted() {
                granted()
            }

            override fun onShowRationale() {
                // Stores now plus 90 * 24 = 2160 hours, which is 90 days; the granted path stores
                // nothing.
                onBoardingCache.setCenter(DateTime(currentInstant().value + Duration.hours(90 * 24).value))
                rationale()
            }

            override fun onDenied() {
                onBoardingCache.setCenter(DateTime(currentInstant().value + Duration.hours(90 * 24).value))
                // Only the denied path also calls select() on the store.
                onBoardingCache.select()
                denied()
            }
        })
    }

    fun showNotificationOnboarding(host: BaseActivity, onBoardingCache: MapStateStore, message: String?, onDone: () -> Unit) {
        PermissionEvent(PermissionEvent.Type.PUSH_AUTHORIZATION).track()
        // Button1 is the later action, and button2 uses message, or the generic OK label when
        // message is null.
        Navigation.navigator(host).show(InfoRoute.route, DialogStates.actionDialog(StatusCodes.formatString(host, R.string.action_notifications, StatusCodes.string(host, R.string.action_notifications_verb)), icon = ResourceIllustration(R.drawable.design_illustration_notifications), content = null, button1Title = StatusCodes.string(host, R.string.generic_later), button2Title = message ?: StatusCodes.string(host, R.string.generic_actions_ok)), OnboardingListener(host, onBoardingCache, onDone), false)
    }
}
