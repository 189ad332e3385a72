/*
 * Holds the view state of a feedback starter dialog, which starts as a loading message. loadInvite
 * takes the first value the router emits for an invite and hands it to onFeedbackFetched. That
 * step either calls showError or passes the check-in to the success callback. Any flow error goes
 * through onFeedbackError to showError with UNKNOWN. showError picks the text, image and optional
 * description for each error type and replaces uiState; on success, uiState is left unchanged
 * here.
 */
package feature.feedback

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.compose.image.ResourceIllustration
import app.core2.AppGlobals
import app.dialogs.DialogComposeView
import app.drawing.toAnnotatedText
import app.theme.ColorSchemeFactory
import app.ui.ClickableListItem
import app.ui.StatusMessage
import app.ui.StatusMessage2
import com.norvirio.android.R
import app.community.CommunityModel
import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel
import app.ui.ListEntry
import feedback.FeedbackUseCase as FeedbackRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal class FeedbackStarterViewModel(
    private val router: FeedbackRouter
) : DialogComposeView() {

    /**
     * Starts as a loading status built from app strings, and each showError call replaces it.
     */
    val uiState = MutableStateFlow<ListEntry>(
        StatusMessage2(
            title = AppGlobals.getApplication().getString(R.string.loading_information),
            message = AppGlobals.getApplication().getString(R.string.generic_please_wait)
        )
    )

    /**
     * onOkClick is only wired into the clickable item, so the illustrated variant never calls it.
     */
    fun showError(onOkClick: () -> Unit, errorType: FeedbackErrorType) {
        val errorMessageResource: Int
        val imageRes: ComposeImage
        val description: Int?
        val isIllustration: Boolean = errorType == FeedbackErrorType.RATING_ALREADY_EXIST

        when (errorType) {
            // Both of these types share the generic error text and a gray-tinted alert icon.
            FeedbackErrorType.NOT_RIGHT_USER,
            FeedbackErrorType.NOT_SUCCESS_FEEDBACK -> {
                errorMessageResource = R.string.update_feedback_generic_error
                imageRes = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_alert_circle,
                    tint = {
                        ColorSchemeFactory.lazyColorScheme.current.getGray().iconTint
                    })
                description = null
            }

            FeedbackErrorType.RATING_ALREADY_EXIST -> {
                errorMessageResource = R.string.update_feedback_already_evaluated_error
                imageRes = ResourceIllustration(
                    drawableId = R.drawable.design_illustration_calendar
                )
                description = R.string.feedback_error_already_rated_info
            }

            FeedbackErrorType.UNKNOWN -> {
                errorMessageResource = R.string.generic_error_unknown
                imageRes = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_wifi_off,
                    tint = {
                        ColorSchemeFactory.lazyColorScheme.current.getGray().iconTint
                    })
                description = null
            }
        }

        // The description content is built only when a description resource was chosen, and its
        // string is read when the lambda runs.
        uiState.value = if (isIllustration) StatusMessage(
            text = ctx.getString(errorMessageResource),
            content = description?.let {
                {
                    ctx.getString(it).toAnnotatedText()
                }
            },
            image = imageRes
        ) else ClickableListItem(
            title = ctx.getString(R.string.generic_error_title),
            subtitle = ctx.getString(errorMessageResource),
            icon = imageRes,
            contentDescription = ctx.getString(R.string.generic_actions_ok),
            onClick = { onOkClick() }
        )


    }

    /** Loads the invite [invite]; a load error or an unusable check-in shows an error, else [checkinHandler] gets it. */
    fun loadInvite(user: AuthenticatedUserModel, invite: Int, errorHandler: () -> Unit, checkinHandler: (SuccessCheckinModel) -> Unit) {
        // take(1) ends the flow after the first emission, so later updates for the same invite are
        // ignored. catch also handles exceptions thrown in onEach, such as a failed cast to
        // CommunityModel.
        router.observeFeedback(invite.toLong()).take(1)
            .onEach { onFeedbackFetched(it as CommunityModel, user, this, errorHandler, checkinHandler) }
            .catch { onFeedbackError(this@FeedbackStarterViewModel, errorHandler) }
            .launchIn(coroutineScope)
    }
}
