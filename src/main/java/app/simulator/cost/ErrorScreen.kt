/*
 * Renders the cost simulator's error state as a centered column with 16 dp padding on the sides
 * and top. The view model's message comes first. Below it is either a full-width primary button
 * that forwards clicks to the listener or, when no button state is given, a 16 dp spacer. The
 * caller supplies both the message data and the click handling, so the composable keeps no state
 * of its own.
 */
package app.simulator.cost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton
import app.theme.lazyColorScheme
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun showError(viewModel: SyvoRoErrorMessageViewModel, listener: ErrorButtonListener) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message is resolved during composition and drawn in the theme's secondary color,
        // taken from the current color scheme.
        Text(
            text = viewModel.message.resolve(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style =
            TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily,
            ).copy(color = lazyColorScheme.current.colors().secondary.color)
        )
        // A null errorButton means no action is offered, and the else branch puts a 16 dp spacer
        // where the button would be. PrimaryButton returns Unit, so the spacer branch runs only
        // when the button state is null.
        viewModel.errorButton?.let { buttonState ->
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                state = buttonState,
                onClick = {
                    listener.onErrorButtonClick()
                }
            )
        } ?: run {
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}
