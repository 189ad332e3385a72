/*
 * Turns a RechargeModel into a composable that shows a SubtitleLabel titled with the
 * generic_know_more string, whose click runs NavigateToSessionAction for that model.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.model.RechargeModel
import app.core2.AppGlobals
import app.ui.components3.ButtonState
import app.feedback.card.SubtitleLabel
import com.norvirio.android.R
import text.StatusCodes

/** "Know more" button that opens the session details. */
internal object KnowMoreBannerLambda {
    /**
     * The label text and the click handler are both built inside the lambda, so they are rebuilt
     * each time it runs.
     */
    operator fun invoke(status: RechargeModel): @Composable () -> Unit = {
        SubtitleLabel(
            viewModel = ButtonState(StatusCodes.getString(AppGlobals.context(), R.string.generic_know_more)),
            onClick = NavigateToSessionAction(status),
        )
    }
}
