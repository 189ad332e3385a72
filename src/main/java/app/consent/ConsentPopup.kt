/*
 * Draws the consent dialog from a ConsentViewModel and sends every user action to a
 * ConsentListener. It collects the view model's two state flows, so the switches and the validate
 * button recompose whenever those flows emit. The optional content text and the cancel button
 * state are read as plain values. Rows are laid out in list order, and each row callback passes
 * that row's position; in ConsentViewModelImpl this is the position in its conditions list.
 */
package app.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.compose.image.ComposeImageResourceColored
import app.feedback.card.ProductCard
import app.feedback.card.TertiaryButton
import app.semantics.testTag
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.SaveToggle
import app.ui2.TextSizes
import app.ui2.Typography

import com.norvirio.android.R

/**
 * Holds no state of its own: toggles and clicks are only forwarded to the listener, so what the
 * switches and button show changes only when the view model's flows emit.
 */
@Composable
fun ConsentPopup(
    listener: ConsentListener,
    viewModel: ConsentViewModel
) {
    // collectAsState keeps a subscription while this composable is in composition. A new
    // ButtonState, for example enabled flipping to true, recomposes the button.
    val validateButtonState by viewModel.validateButtonState.collectAsState()
    val checkboxesState by viewModel.checkboxesState.collectAsState()

    // The two padding calls add up to 16 dp on each side, 16 dp on top and 4 dp at the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageContent(
            modifier = Modifier.size(56.dp),
            image = ComposeImageResourceColored(R.drawable.design_ic_check_circle_out) {
                (
                    LocalColorScheme.current.lightBlue.shade600
                )
            }
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.consent_needed),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.SemiBold,
                color = LocalColorScheme.current.gray.shade900,
                fontFamily = Typography.interFamily
            )
        )
        // When content is null, no body text is drawn and the switches follow the title directly.
        viewModel.content?.let { content ->
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = content,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Light,
                    color = LocalColorScheme.current.gray.shade700,
                    fontFamily = Typography.interFamily
                )
            )
        }

        Column(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // Each row captures its own index, so a tap on the second switch or its link reports
            // index 1 to the listener.
            checkboxesState.forEachIndexed { index, checkboxViewModel ->
                SaveToggle(
                    viewModel = checkboxViewModel,
                    onToggle = { listener.onCheckedChange(index, it) },
                    onAction = { listener.onLinkClick(index) }
                )
            }
        }

        Column(
            modifier = Modifier.padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label and enabled flag come from validateButtonState; the test tags here and on
            // the cancel button identify these buttons in tests.
            ProductCard(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .testTag("logP-regPopup-validate"),
                viewModel = validateButtonState,
                onClick = listener::onAccept,
            )
            // cancelButton is a fixed value rather than a flow, so this button never changes with
            // view model updates.
            TertiaryButton(
                modifier = Modifier.testTag("logP-regPopup-cancel"),
                state = viewModel.cancelButton,
                onClick = listener::onCancel,
            )
        }
    }
}
