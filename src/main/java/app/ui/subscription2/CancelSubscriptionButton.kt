/*
 * Shows a full-width cancel-subscription button with an optional information line below it. The
 * button label always comes from the same string resource, and its background is taken from
 * buttonColor. The test tag lets UI tests find the button.
 */
package app.ui.subscription2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.StatusIcon as InfoText
import app.planner.StatusIconText
import app.semantics.testTag
import app.theme.appColors
import app.ui.components3.ButtonState
import app.feedback.card.CustomButton as PrimaryButton
import app.drawing.toAnnotatedText
import com.norvirio.android.R

@Composable
fun CancelSubscriptionButton(
    buttonColor: Color,
    text: String? = null,
    onClick: () -> Unit,
) {
    // A Column stacks the button above the optional note, so the note always appears under the
    // button.
    Column {
        PrimaryButton(
            modifier = Modifier
                .testTag(tag = "network-subscription-termination-BTN")
                .fillMaxWidth(),
            viewModel = ButtonState(
                text = stringResource(R.string.generic_cancel_subscription),
                backgroundColor = { buttonColor },
                contentColor = { appColors.blue.shade50 },
            ),
            onClick = onClick,
        )
        // The info row with the InfoCircle icon is shown only when text is non-null; an empty
        // string still renders the row. It is padded 12 dp from the button and 16 dp from the end
        // edge.
        if (text != null) {
            StatusIconText(
                text = text.toAnnotatedText(),
                icon = InfoText.InfoCircle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, end = 16.dp),
            )
        }
    }
}
