/*
 * Records that the review prompt was shown, then asks whether the user likes the app. The stored
 * version and the reset count are written before the dialog appears, so they hold even if the
 * prompt is ignored. A yes leads to the star rating dialog, and a no leads to the support dialog.
 */
package app.prompts

import app.analytics.events.AskLikeMobileApplicationEvent
import android.app.Activity
import com.norvirio.android.R
import app.result.AppContextHolder
import app.core2.AppGlobals
import app.dialogs.BaseComposeDialog
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import app.dialogs2.ReviewStarsDialogRoute
import navigation.Navigation
import app.route.SupportRoute
import app.session.ReviewPrefs
import app.session.UserSession
import text.StatusCodes

object ReviewPrompt {
    fun showReviewPrompt(activity: Activity) {
        // Any exception from the lookup, or a null versionName, gives "-".
        val versionName = try {
            AppContextHolder.application.packageManager.getPackageInfo(AppContextHolder.application.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: "-"
        // The key is per user id, and apply() writes asynchronously.
        AppGlobals.prefs.edit().putString("REVIEW_VERSION_${UserSession.getUserId()}", versionName).apply()
        ReviewPrefs.setReviewCount(0L)
        val navigator = Navigation.navigator(activity)
        val route = InfoRoute.route
        val state = DialogStates.confirmDialog(StatusCodes.string(activity, R.string.ask_like_chargemap), null, null, StatusCodes.string(activity, R.string.generic_no), StatusCodes.string(activity, R.string.generic_yes), true)
        navigator.show(route, state, object : InfoRoute.InfoListener {
            override fun onPrimaryClick(dialog: BaseComposeDialog) {
                dialog.dismissWithAction {
                    AskLikeMobileApplicationEvent(true).track()
                    // Here, tracking and navigation both sit inside the dismissWithAction block.
                    Navigation.navigator(dialog).navigate(ReviewStarsDialogRoute.route)
                }
            }

            override fun onTertiaryClick(dialog: BaseComposeDialog) {
                // Unlike the primary path, the event is tracked before dismissWithAction is
                // called.
                AskLikeMobileApplicationEvent(false).track()
                dialog.dismissWithAction {
                    // NoOpListener ignores the support dialog's dismissal.
                    Navigation.navigator(dialog).show(SupportRoute.SUPPORT_ROUTE, SupportRoute.SupportArgs(null, 10L), NoOpListener(), false)
                }
            }
        }, false)
    }
}
