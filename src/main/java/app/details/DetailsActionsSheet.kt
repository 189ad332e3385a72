/*
 * Builds the bottom sheet of place actions. It opens expanded, and dismissing it calls the
 * listener's onBack, inherited from SheetController. From top to bottom it shows a row with the
 * GPS and contribute buttons, then the contribute actions (only when the state allows
 * contributing), then the pin chip fed by the state's sheetState flow, then the copy chips. Every
 * tap goes straight to the DetailsActionsListener, and the sheet keeps no state of its own beyond
 * its position.
 */
package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.CustomButton
import androidx.compose.foundation.layout.navigationBarsPadding
import com.norvirio.android.R
import app.ui.components3.ButtonState
import items.RateItem
import app.compose.surface.ContentSurface
import app.ui.BottomSheetOverlay
import app.ui.SheetValue
import app.ui.clickableRipple
import app.ui.collectState
import app.ui.rememberRatingState

@Composable
fun DetailsActionsSheet(
    viewModel: DetailsActionsState,
    listener: DetailsActionsListener,
) {
    val state = rememberRatingState(initialValue = SheetValue.Expanded)
    // This value is read on each composition. It gates only the contribute actions surface below,
    // not the contribute button in the row.
    val canContribute = viewModel.canContribute()
    BottomSheetOverlay(state = state, onDismissed = listener::onBack) {
        Column(modifier = Modifier.padding(bottom = 16.dp).navigationBarsPadding()) {
            // The two top paddings stack: 20dp plus the 16dp vertical padding gives 36dp above the
            // buttons, with 16dp below them.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(vertical = 16.dp)) {
                // Both buttons take weight 1f, so they split the width equally. The 8dp inner
                // paddings add up to a 16dp gap, matching the 16dp outer margins.
                CustomButton(
                    modifier = Modifier.padding(start = 16.dp, end = 8.dp).weight(1f),
                    viewModel = ButtonState(
                        text = stringResource(R.string.generic_actions_GPS),
                        contentColor = ThemeTextPrimaryColor,
                        backgroundColor = ThemeBackgroundColor,
                        borderColor = ThemeAccentColor
                    ),
                    onClick = listener::onGpsClick
                )
                CustomButton(
                    modifier = Modifier.padding(start = 8.dp, end = 16.dp).weight(1f),
                    viewModel = ButtonState(
                        text = stringResource(R.string.generic_actions_contribute),
                        contentColor = ContributeTextColor,
                        backgroundColor = ContributeBackgroundColor,
                        borderColor = ContributeAccentColor
                    ),
                    onClick = listener::onContributeClick
                )
            }
            // When this is false the surface and its padding are skipped entirely, so the pin
            // surface follows the button row directly.
            if (canContribute) {
                ContentSurface(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    ContributeActionsContent(listener)
                }
            }
            ContentSurface(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            ) {
                PinButton(viewModel, listener)
            }
            ContentSurface(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                content = { ActionButtonsContent(listener) }
            )
        }
    }
}

@Composable
fun PinButton(
    viewModel: DetailsActionsState,
    listener: DetailsActionsListener
) {
    // Collecting the flow as state makes the chip recompose whenever sheetState emits, so the
    // pin's text and look come entirely from the state object.
    val state = viewModel.sheetState.collectState()
    RateItem(
        modifier = Modifier.clickableRipple(onClick = listener::onPinClick),
        item = state.value
    )
}
