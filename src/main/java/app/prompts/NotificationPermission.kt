package app.prompts

import analytics.PermissionEvent
import android.app.Activity
import clock.currentInstant
import com.norvirio.android.R
import app.core2.PermissionCallback
import app.core2.PermissionHost
import app.dialogs.BaseActivity
import dialogstate.DialogLayout
import app.dialog2.DialogStates
import app.compose.image.ResourceIllustration
import app.dialogs2.InfoRoute
import navigation.Navigation
import app.cache.MapStateStore
import text.StatusCodes
import time.Duration

object NotificationPermission {
    /**
     * The activity must implement PermissionHost; any other Activity fails the cast with
     * ClassCastException.
     */
    fun requestNotificationPermission(activity: Activity, onBoardingCache: MapStateStore, granted: () -> Unit, rationale: () -> Unit, denied: () -> Unit) {
        (activity as PermissionHost).requestPermission("android.permission.POST_NOTIFICATIONS", object : PermissionCallback {
            override fun onGranted() {
                granted()
            }

            override fun onShowRationale() {
                // Rationale and denial both store the current epoch seconds plus a 90 duration;
                // granting stores nothing.
                onBoardingCache.setCenter(currentInstant().epochSeconds().add(0, Duration.of(90)))
                rationale()
            }

            override fun onDenied() {
                onBoardingCache.setCenter(currentInstant().epochSeconds().add(0, Duration.of(90)))
                // Only denial also calls select(), which the onboarding listener checks through
                // isReady() before asking again.
                onBoardingCache.select()
                denied()
            }
        })
    }

    fun showNotificationOnboarding(host: BaseActivity, onBoardingCache: MapStateStore, message: String?, onDone: () -> Unit) {
        PermissionEvent(PermissionEvent.Type.PUSH_AUTHORIZATION).track()
        // The primary button shows the caller's message, "later" is the tertiary button, and "ok"
        // sits in button2.
        Navigation.navigator(host).show(InfoRoute.route, DialogStates.illustratedState(StatusCodes.formatString(host, R.string.action_notifications, StatusCodes.string(host, R.string.action_notifications_verb)), isLayoutStable = true, stateIllustration = ResourceIllustration(R.drawable.design_illustration_notifications), button1 = message, button3 = StatusCodes.string(host, R.string.generic_later), button2 = StatusCodes.string(host, R.string.generic_actions_ok), layout = DialogLayout.COLUMN), OnboardingListener(host, onBoardingCache, onDone), false)
    }
}
