/*
 * Drives the notification permission prompt, with a styled title and a two-part subtitle. The
 * primary action only calls onGranted. The secondary action sends a click event and then branches
 * on SDK level. From TIRAMISU on, it requests permission only when notifications are off, passing
 * three finish-then-run callbacks; when they are on, or on older SDKs, it calls onGranted,
 * finishes and restarts the activity.
 */
package home.dialogs

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.analytics.events.ClickedPushAuthorizationEvent
import app.ui2.TextSizes
import app.drawing.TextStyles.styledString
import app.drawing.TextStyles.styledText
import app.drawing.restart
import app.drawing.runBySdkVersion
import app.prompts.requestNotificationPermission
import app.cache.notificationsEnabled
import app.route.RouteDialogListener
import app.theme.lazyColorScheme
import com.lorravo.feature.home.presentation.HomeViewModel
import com.norvirio.android.R

internal class NotificationDialogHandler internal constructor(private val state: HomeViewModel, private val onGranted: () -> Unit) :
    RouteDialogListener {
    @Composable override fun title() = state.ctx.getString(R.string.action_notifications_verb).let { keywords ->
        state.getFormattedString(R.string.action_notifications, keywords).styledText(keywords, SpanStyle(color = lazyColorScheme.current.badge.textView))
    }

    /**
     * The description and the info text are separated by three line breaks in the extra-small
     * size, and the info text is gray and also extra-small.
     */
    @Composable override fun subtitle() =
        styledString(state.ctx.getString(R.string.notification_authorization_desc), SpanStyle(fontSize = TextSizes.ITEM_FONT_SIZE)) +
                styledString("\n\n\n", SpanStyle(fontSize = TextSizes.EXTRA_SMALL)) +
                styledString(state.ctx.getString(R.string.notification_authorization_info), SpanStyle(color = lazyColorScheme.current.gray.primary, fontSize = TextSizes.EXTRA_SMALL))

    override fun onPrimaryAction() = onGranted()
    /**
     * Always returns true, and the click event is sent before any permission branch runs.
     */
    override fun onSecondaryAction(activity: Activity) = true.also {
        ClickedPushAuthorizationEvent().send()
        val onDone = onGranted
        runBySdkVersion(
            Build.VERSION_CODES.TIRAMISU,
            higherVersionCallback = {
                val enabled = state.preferences.notificationsEnabled()
                if (!enabled)
                    requestNotificationPermission(
                        activity,
                        state.preferences,
                        FinishActivityAndRunA(activity, onDone),
                        FinishActivityAndRunB(activity, onDone),
                        FinishActivityAndRunC(activity, onDone),
                    )
                else if (enabled) {
                    // The callback runs before the activity finishes and restarts.
                    onDone()
                    activity.finish()
                    activity.restart()
                }
            },
            lowerVersionCallback = {
                onDone()
                activity.finish()
                activity.restart()
            },
        )
    }
}
