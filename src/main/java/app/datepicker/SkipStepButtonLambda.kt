/*
 * Composable callable that draws a full-width tertiary skip-step button, which resets the feedback
 * contract when tapped.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belnotia.FeedbackScreenContract
import app.feedback.card.TertiaryButton
import app.ui.components3.ButtonState
import com.norvirio.android.R

class SkipStepButtonLambda(
    private val viewModel: FeedbackScreenContract
) {
    @Composable
    operator fun invoke() {
        // The 8dp vertical padding is applied before fillMaxWidth. A new SkipStepAction wrapping
        // the same viewModel is built on each composition.
        TertiaryButton(
            modifier = Modifier.Companion.padding(vertical = 8.dp).fillMaxWidth(),
            state = ButtonState(text = stringResource(R.string.skip_step)),
            onClick = SkipStepAction(viewModel = viewModel),
        )
    }
}
