package com.lorravo.core.presentation.dialogs.ratings

import androidx.compose.runtime.Composable
import browser.openUrl
import com.norvirio.android.R
import com.google.gson.internal.e_2
import app.result.AppConfig
import content.RatingDialogContent
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.dialog2.DialogStates
import extensions.string
import androidx.compose.ui.graphics.Color as Color2
import app.compose.image.ComposeImageResourceColored
import io.ktor.utils.io.jvm.javaio.j_2
import navigation.routeArgs
import navigator.DialogNavigator
import rating.RatingTheme
import rating.RatingThemeContent
import app.dialogs2.InfoRoute
import app.dialogs2.RatingsDialogRoute

/**
 * Rating dialog; content comes from the route arguments, and it can open a helper dialog or a
 * themed info dialog.
 */
class RatingsDialog : BaseComposeDialog(),
    RatingsDialogContract {
    /**
     * Arguments are read from the RatingsDialogRoute this dialog was opened with.
     */
    private val viewModel: RatingsDialogRoute.RatingsArgs by routeArgs(RatingsDialogRoute)
    override val presenter: DialogComposeView by j_2.j(RatingsDialogStateFactory)

    override val backgroundColor: @Composable () -> Color2 = { RatingsDialogBackground() }

    /**
     * Delegated so the composable lambda is built once and reused on every dialogContent read.
     */
    private val composeContent2: @Composable () -> Unit by e_2.a<@Composable () -> Unit> {
        // Only feedbackRating, shouldShowTextRating and shouldUnderlineRate are passed to the
        // content.
        with(viewModel) {
            RatingDialogContent(
                this@RatingsDialog,
                feedbackRating = feedbackRating,
                shouldShowTextRating = shouldShowTextRating,
                shouldUnderlineRate = shouldUnderlineRate,
            )
        }
    }

    override val dialogContent: @Composable () -> Unit
        get() = composeContent2

    /**
     * Delegates to the shared helper so the text for each theme stays in one place.
     */
    override fun buildRatingContent(theme: RatingTheme): RatingThemeContent =
        with(RatingsDialogContract.Companion.RatingsDialogHelper) {
            createContent(theme)
        }

    /**
     * Opens a full info dialog on top of this one; close uses the secondary text and read more the
     * tertiary text.
     */
    override fun showHelperDialog() {
        DialogNavigator.from(this).navigate(
            route = InfoRoute,
            dialogState = DialogStates.fullDialog(
                title = string(R.string.rating_helper_title),
                hasIllustration = true,
                illustration = ComposeImageResourceColored(R.drawable.design_illustration_rating_helper, null),
                description = string(R.string.rating_helper_content),
                secondaryText = string(R.string.generic_actions_close),
                tertiaryText = string(R.string.generic_read_more)
            ),
            dialogListener = object : InfoRoute.InfoListener {
                // The primary click opens the evaluation policy link in a browser.
                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                    this@RatingsDialog.openUrl(AppConfig.Link.EVALUATION_POLICY.url)
                }
            },
            false
        )
    }

    /**
     * Shows the info dialog for the given theme, passing this dialog as the contract that builds
     * its content.
     */
    override fun applyTheme(theme: RatingTheme) {
        with(RatingsDialogContract.Companion.RatingsDialogHelper) {
            this@RatingsDialog.showRatingDialog(
                contract = this@RatingsDialog,
                theme = theme
            )
        }
    }
}
