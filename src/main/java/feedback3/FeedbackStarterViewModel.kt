/*
 * Drives a dialog view for the signed-in user's check-ins awaiting evaluation. state starts as a
 * loading message; load runs LoadDataAction, which calls repository.refresh in coroutineScope with
 * ErrorHandler and ClearStateAction as its callbacks, and these replace state with an error
 * carrying a retry or with a success status. Dismissing and submitting both post a new
 * PostTypedListener event addressed to FeedbackStarterListActivity.
 */
package feedback3

import androidx.compose.runtime.Composable
import app.core2.AppGlobals
import app.drawing.mapState
import app.model.AuthenticatedUserModel
import app.session.UserSession
import app.comments.CommentListener
import app.comments.CommentPageModel
import app.community.SuccessCheckinModel
import app.dialogs.DialogComposeView
import app.repository2.CheckinCallbacks
import app.ui.ListEntry
import app.ui.StatusMessage2
import com.lorravo.feature.feedback.presentation.list.FeedbackStarterListActivity
import com.norvirio.android.R
import events.EventBus
import app.data2.ResultModel as PostTypedListener
import kotlinx.coroutines.flow.MutableStateFlow
import text.FormatText
import text.StringText
import text.Text

class FeedbackStarterViewModel internal constructor(
    internal val repository: CheckinCallbacks
) : DialogComposeView(), CommentPageModel, CommentListener {

    // ── State ──────────────────────────────────────────────────────────────────────

    val state = MutableStateFlow<ListEntry>(StatusMessage2(
        AppGlobals.application.getString(R.string.loading_information),
        AppGlobals.application.getString(R.string.generic_please_wait)
    ))

    /**
     * items is derived from UserSession.userFlow through mapState in coroutineScope, with
     * ItemsSelector mapping each user value; a null user, or a null checkinsToBeEvaluated, yields
     * an empty list.
     */
    val items = UserSession.userFlow
        .mapState(coroutineScope, ItemsSelector)

    // ── Static UI parts ────────────────────────────────────────────────────────────

    override val countContent: @Composable () -> Int = { R.drawable.design_illustration_rating_helper }
    override val body: Text = FormatText(R.string.checkin_evaluated_subtitle)
    override val title: Text = StringText("")

    override val isSubmitting: Boolean = true
    override val isEditable: Boolean = false

    // ── Actions ────────────────────────────────────────────────────────────────────
    /** Refreshes the check-ins to evaluate; the status turns to the list, or to an error with a retry. */
    fun load() = LoadDataAction(this)()

    override fun onDismissed() {
        EventBus.post(FeedbackStarterListActivity::class, PostTypedListener())
    }
    override fun onSubmitted() {
        EventBus.post(FeedbackStarterListActivity::class, PostTypedListener())
    }

    // ── Private selectors ──────────────────────────────────────────────────────────

    private object ItemsSelector : (Any?) -> List<SuccessCheckinModel> {
        override fun invoke(user: Any?): List<SuccessCheckinModel> {
            return (user as AuthenticatedUserModel?)?.checkinsToBeEvaluated ?: emptyList()
        }
    }
}
