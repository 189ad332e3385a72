/*
 * Hosts the rating dialog: route arguments feed RatingDialogContent, which also receives this
 * instance, and the class implements RatingsDialogContract. Both the helper screen and the theme
 * explanations open as InfoRoute dialogs on top through the navigator. Theme explanations go from
 * applyTheme to the helper's showRatingDialog and then back into buildRatingContent here.
 */
package com.lorravo.core.presentation.dialogs.ratings

import androidx.compose.runtime.Composable
import app.util.helpers.openUrl
import com.norvirio.android.R
import app.result.AppConfig
import app.ratings.RatingDialogContent
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.dialog2.DialogStates
import androidx.compose.ui.graphics.Color as Color2
import app.compose.image.ComposeImageResourceColored
import navigation.routeArgs
import navigation.Navigator as DialogNavigator
import rating.RatingTheme
import rating.RatingThemeContent
import app.dialogs2.InfoRoute
import app.dialogs2.RatingsDialogRoute

class RatingsDialog : BaseComposeDialog(),
    RatingsDialogContract {
    /**
     * Resolved from RatingsDialogRoute by the routeArgs delegate; it supplies feedbackRating and
     * the two display flags.
     */
    private val viewModel: RatingsDialogRoute.Args by routeArgs(this, RatingsDialogRoute)
    /**
     * Built once, on first access, by RatingsDialogStateFactory, which acts as the lazy
     * initializer.
     */
    private val presenter: DialogComposeView by lazy(RatingsDialogStateFactory)

    override fun presenter(): DialogComposeView = presenter

    /**
     * Dismissing finishes this Activity; applyTheme shows the class is used as an Activity.
     */
    override fun dismiss() = finish()

    override val backgroundColor: @Composable () -> Color2 = { RatingsDialogBackground() }

    /**
     * lazyOf wraps an already-built lambda, so every read of dialogContent returns the same
     * instance; viewModel is read only when that lambda is composed.
     */
    private val composeContent2: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        with(viewModel) {
            RatingDialogContent(
                this@RatingsDialog,
                viewModel = feedbackRating,
                showTextValues = shouldShowTextRating,
                shouldUnderlineRate = shouldUnderlineRate,
            )
        }
    }

    override val dialogContent: @Composable () -> Unit
        get() = composeContent2

    override fun buildRatingContent(theme: RatingTheme): RatingThemeContent =
        with(RatingsDialogContract.Companion.RatingsDialogHelper) {
            createContent(theme)
        }

    /**
     * Opens a full info dialog on top of this one; close is the secondary button and read more the
     * primary one.
     */
    override fun showHelperDialog() {
        // The listener overrides only onPrimaryClick, which opens the evaluation policy link;
        // other clicks keep the InfoListener defaults.
        DialogNavigator.from(this).navigate(
            route = InfoRoute,
            dialogState = DialogStates.fullDialog(
                title = getString(R.string.rating_helper_title),
                iconIsBig = true,
                icon = ComposeImageResourceColored(R.drawable.design_illustration_rating_helper, null),
                content = getString(R.string.rating_helper_content),
                button1Title = getString(R.string.generic_actions_close),
                button2Title = getString(R.string.generic_read_more)
            ),
            dialogListener = object : InfoRoute.InfoListener {
                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                    openUrl(this@RatingsDialog, AppConfig.Link.EVALUATION_POLICY.url)
                }
            },
            false
        )
    }

    /**
     * Calls the helper's Activity extension with this dialog as both host and contract, so the
     * content comes from buildRatingContent above.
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
