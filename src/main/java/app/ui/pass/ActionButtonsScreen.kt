/*
 * Builds the action buttons for the Tesla link flow from the current link status. The status picks
 * both the label and the listener method of the first button. Only the DISABLED and NO_PASS
 * statuses add a second, tertiary button, labelled with the generic later string, which opens a
 * sheet. Every tap is forwarded to the TeslaLinkActions listener, and the composable keeps nothing
 * of its own besides a coroutine scope for that sheet.
 */
package app.ui.pass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.ProductCard
import app.feedback.card.TertiaryButton
import app.planner.SheetController
import app.ui.RatingState
import app.ui.rememberScope
import app.ui.components3.ButtonState
import com.norvirio.android.R
import tesla.link.TeslaLinkActions
import tesla.link.TeslaLinkState
import tesla.link.TeslaLinkStatus

object ActionButtonsScreen {
    @Composable
    fun ActionButtons(listener: TeslaLinkActions, viewModel: TeslaLinkState, sheetState: RatingState) {
        val state = rememberScope(viewModel.state)
        // This scope is cancelled when the composable leaves the composition; it is handed to
        // showSheet.
        val coroutineScope = rememberCoroutineScope()
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val modifier = Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 20.dp)
                .testTag("firstButton")
            // Any status other than DISABLED, PENDING or ENABLED falls back to the link label.
            val text = when (state.value) {
                TeslaLinkStatus.DISABLED -> stringResource(R.string.order_chargemap_pass)
                TeslaLinkStatus.PENDING -> stringResource(R.string.open_app, stringResource(R.string.generic_tesla))
                TeslaLinkStatus.ENABLED -> stringResource(R.string.generic_actions_ok)
                else -> stringResource(R.string.link_chargemap_pass)
            }
            // This when has no else branch, so the four listed statuses must cover every value of
            // the status type. NO_PASS shares onConfirm with PENDING but shows the link label.
            val onClick = when (state.value) {
                TeslaLinkStatus.DISABLED -> listener::goToOrderPass
                TeslaLinkStatus.NO_PASS, TeslaLinkStatus.PENDING -> listener::onConfirm
                TeslaLinkStatus.ENABLED -> listener::onBack
            }
            ProductCard(modifier, ButtonState(text), onClick)
            // For example, with NO_PASS the column shows the link button wired to onConfirm,
            // followed by this later button that opens the sheet.
            if (listOf(TeslaLinkStatus.DISABLED, TeslaLinkStatus.NO_PASS).contains(state.value)) {
                val modifier2 = Modifier
                    .padding(horizontal = 20.dp)
                    .testTag("secondButton")
                TertiaryButton(
                    modifier2,
                    ButtonState(stringResource(R.string.generic_later)),
                    onClick = {
                        listener.showSheet(coroutineScope, sheetState)
                    }
                )
            }
        }
    }
}
