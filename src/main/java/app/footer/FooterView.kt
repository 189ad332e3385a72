/*
 * Draws a padded column with one or two full-width footer buttons from a FooterViewModel. The
 * first button is always drawn, tagged "validate", and calls listener.firstAction. The second is
 * drawn only when secondButton is non-null, tagged "cancel", and calls secondAction. Each button's
 * label, optional right icon, colors and size come from its FooterButtonViewModel and StyleButton,
 * passed to ButtonState as composable color lambdas.
 */
package app.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.feedback.card.CustomButton
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import androidx.compose.ui.res.stringResource

object FooterView {
    @Composable
    fun FooterView(footerViewModel: FooterViewModel) {
        Column(
            modifier = Modifier
                .padding(16.dp),
        ) {
            val listener = footerViewModel.listener

            val firstButton = footerViewModel.viewModel.firstButton
            val firstButtonStyle = firstButton.styleButton
            // The icon exists only when iconRight is set, and its tint is read from
            // ColorSchemeFactory.create().icon().main each time the lambda runs.
            val firstIcon =
                firstButton.iconRight?.let {
                    ComposeImageResourceColored(it) { ColorSchemeFactory.create().icon().main }
                }
            // The 8dp bottom padding separates this button from the second one. borderColor stays
            // null when the style has none; otherwise it is wrapped in a new lambda that calls it.
            CustomButton(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .testTag("validate"),
                viewModel = ButtonState(
                    text = stringResource(firstButton.text),
                    icon = firstIcon,
                    backgroundColor = {
                        firstButtonStyle.backgroundColor()
                    },
                    contentColor = {
                        firstButtonStyle.colorText()
                    },
                    borderColor = firstButtonStyle.borderColor?.let { borderColor ->
                        @Composable { borderColor() }
                    },
                    size = firstButtonStyle.size,
                ),
                onClick = listener::firstAction,
            )

            val secondButton = footerViewModel.viewModel.secondButton
            // Without a second button the column holds only the first, which still keeps its 8dp
            // bottom padding.
            if (secondButton != null) {
                val secondaryButtonStyle = secondButton.styleButton
                val secondIcon =
                    secondButton.iconRight?.let {
                        ComposeImageResourceColored(it) { ColorSchemeFactory.create().icon().main }
                    }

                // Built like the first button, except that it has no bottom padding, uses the
                // "cancel" tag and calls the secondAction handler.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("cancel"),
                    viewModel = ButtonState(
                        text = stringResource(secondButton.text),
                        backgroundColor = {
                            secondaryButtonStyle.backgroundColor()
                        },
                        contentColor = {
                            secondaryButtonStyle.colorText()
                        },
                        icon = secondIcon,
                        borderColor = secondaryButtonStyle.borderColor?.let { borderColor ->
                            @Composable { borderColor() }
                        },
                        size = secondaryButtonStyle.size,
                    ),
                    onClick = listener::secondAction,
                )
            }
        }
    }
}
