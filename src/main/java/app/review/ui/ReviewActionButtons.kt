/*
 * Draws the review footer: a next button whose loading flag follows a StateFlow, and a secondary
 * skip button only when skipAction is non-null. Clicks go to the listener's onSend and onSkip.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton
import app.feedback.card.SecondaryButton
import app.ui.components3.ButtonState
import app.semantics.testTag
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ReviewActions(
    skipAction: String?,
    skipTestTag: String?,
    nextAction: String,
    nextTestTag: String?,
    listener: ReviewActionListener,
    buttonIsLoading: StateFlow<Boolean>,
) {
    // collectAsState recomposes here on each emission, keeping the next button's loading flag
    // current.
    val isLoading by buttonIsLoading.collectAsState()
    val modifier = Modifier
        .testTag(tag = nextTestTag)
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    val state = ButtonState(text = nextAction, isLoading = isLoading)
    PrimaryButton(modifier = modifier.padding(top = 8.dp), state = state, onClick = listener::onSend)
    if (skipAction != null) {
        // Skip has 44dp side insets and no fillMaxWidth, so it is not stretched like the next
        // button.
        val modifier2 = Modifier
            .testTag(tag = skipTestTag)
            .padding(start = 44.dp, top = 8.dp, end = 44.dp)
        val state2 = ButtonState(text = skipAction)
        SecondaryButton(modifier = modifier2, state = state2, onClick = listener::onSkip)
    }
}
