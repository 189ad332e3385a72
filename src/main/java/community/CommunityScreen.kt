/*
 * Shows a dismissible bottom sheet with a centered title and one row of buttons, one button for
 * each type the view model lists, in that order. A click passes the button's type straight to the
 * listener's onButtonClick, and a dismiss request calls the listener's onBack. The listener
 * therefore handles every outcome, while the view model only supplies the button list.
 */
package community

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import app.text.Title
import app.theme.ColorSchemeFactory
import app.ui.BottomSheets
import app.ui.SheetValue
import app.ui.rememberRatingState
import chargepicker.ChargeTypeButton
import com.norvirio.android.R

@Composable
fun CommunityScreen(listener: CommunityListener, viewModel: CommunityViewModel) {
    // The sheet opens in the expanded state, and because it is dismissible, a dismiss request
    // leads to listener.onBack.
    BottomSheets(
        sheetState = rememberRatingState(SheetValue.Expanded),
        dismissible = true,
        containerColor = ColorSchemeFactory.lazyColorScheme.current.grey.surface,
        onDismissRequest = listener::onBack,
    ) {
        // The test tag lets UI tests find this page, and animateContentSize animates the column
        // when its height changes.
        Column(
            Modifier
                .testTag("ctrChoiceP-page")
                .fillMaxWidth()
                .animateContentSize()
                .padding(bottom = 20.dp)
        ) {
            Title(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                text = stringResource(R.string.generic_actions_contribute),
                centered = true,
                level = 0,
            )

            // Equal-height buttons: the row takes the height of its tallest child.
            Row(
                Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives each button an equal share of the row width, so two types take
                // half each. fillMaxHeight, together with the row's intrinsic max height, makes
                // every button as tall as the tallest one.
                viewModel.buttonTypes.forEach {
                    ChargeTypeButton(
                        modifier = Modifier
                            .padding(8.dp)
                            .weight(1f)
                            .fillMaxHeight(),
                        type = it,
                        onClicked = listener::onButtonClick
                    )
                }
            }
        }
    }
}
