/*
 * Gives the same label as KnowMoreBannerLambda, but the click runs NavigateToWalletAction, which
 * posts the same NotificationsFragment event for the captured model.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.model.RechargeModel
import app.core2.AppGlobals
import app.ui.components3.ButtonState
import app.feedback.card.SubtitleLabel
import com.norvirio.android.R
import text.StatusCodes

internal object KnowMoreCardLambda {
    operator fun invoke(status: RechargeModel): @Composable () -> Unit = {
        SubtitleLabel(
            viewModel = ButtonState(StatusCodes.getString(AppGlobals.context(), R.string.generic_know_more)),
            onClick = NavigateToWalletAction(status),
        )
    }
}
