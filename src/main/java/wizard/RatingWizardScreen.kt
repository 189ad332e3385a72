/*
 * Draws the rating wizard: a top bar whose back and close buttons call the activity contract, then
 * a Wizard pager built from the view model's step list and current page. Each step becomes a
 * scrolling page with the step's optional title and subtitle, followed by the controls for its
 * kind. Those controls read the step's own state flows and write back through its methods. Moving
 * on, submitting, sending and closing all go through the contract.
 */
package wizard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import contracts.RatingStepContract
import rating2.CommentStep
import rating2.FeedbackStep
import rating2.RatingFlowViewModel
import rating2.RatingStep
import rating2.RatingThanksStep
import rating2.SlidersStep
import rating2.StarsStep
import sliders.SliderKind

/** The rating wizard: a bar with back and close, then the flow's steps, one page each. */
@Composable
fun RatingWizardScreen(listener: RatingWizardActivityContract, state: RatingFlowViewModel) {
    val steps by state.items.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = listener::onBackClicked) { Text("<") }
            Column(Modifier.weight(1f)) {}
            TextButton(onClick = listener::showCloseDialog) { Text(stringResource(R.string.generic_actions_close)) }
        }
        // Every list item is cast to RatingStep, so the list must hold only rating steps. The
        // visible page comes from state.currentPage.
        Wizard(currentPageState = state.currentPage, wizardItems = steps.map { step -> WizardItem { RatingPage(listener, step as RatingStep) } })
    }
}

@Composable
private fun RatingPage(listener: RatingWizardActivityContract, step: RatingStep) {
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        (step as? RatingStepContract)?.let { header ->
            header.title?.let { Text(it.resolve()) }
            header.subtitle?.let { Text(it.resolve(), Modifier.padding(bottom = 16.dp)) }
        }
        // Only the kinds below draw controls; any other RatingStep shows just its header.
        when (step) {
            is StarsStep -> {
                val rating by step.ratingState.collectAsState()
                Row {
                    (1..5).forEach { star ->
                        TextButton(onClick = { step.onRatingChanged(star.toDouble()) }) { Text(if (star <= rating) "★" else "☆") }
                    }
                }
                // Next is enabled only once the rating is above zero. For example, tapping star 3
                // passes 3.0, and stars 1 to 3 then show filled.
                Button(onClick = listener::goNext, enabled = rating > 0.0) { Text(stringResource(R.string.generic_next)) }
            }
            is SlidersStep -> {
                val values by step.sliderValues.collectAsState()
                // Sliders are matched to values by position, so sliderValues needs at least as
                // many entries as there are kinds.
                SliderKind.entries.forEachIndexed { index, kind ->
                    Text(stringResource(kind.label))
                    // A range of 0 to 5 with 4 intermediate steps snaps to the whole values 0
                    // through 5.
                    Slider(
                        value = values[index].toFloat(),
                        onValueChange = { step.setSliderValue(it.toDouble(), kind) },
                        valueRange = 0f..5f,
                        steps = 4,
                    )
                }
                Button(onClick = listener::goNext) { Text(stringResource(R.string.generic_next)) }
            }
            is CommentStep -> {
                // The typed text lives only in this composition and starts empty whenever the page
                // enters composition. Every edit is also passed to onCommentChanged.
                val text = remember { mutableStateOf("") }
                OutlinedTextField(text.value, { text.value = it; listener.onCommentChanged(it) }, Modifier.fillMaxWidth())
                // Add is enabled only for non-blank text; the no-comment button skips the comment
                // through clearComment.
                Button(onClick = listener::onCommentSubmitted, enabled = text.value.isNotBlank()) { Text(stringResource(R.string.generic_actions_add)) }
                TextButton(onClick = listener::clearComment) { Text(stringResource(R.string.no_comment)) }
            }
            is FeedbackStep -> {
                val feedbacks by step.feedbackListState.collectAsState()
                val withName by step.selectedFlow.collectAsState()
                // The anonymous form of each label is requested while the switch is off, hence the
                // negation of withName.
                feedbacks.forEach { Text(step.getRatingLabel(!withName, it), Modifier.padding(bottom = 8.dp)) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.rating_publish_with_name), Modifier.weight(1f))
                    Switch(checked = withName, onCheckedChange = { step.onDisabledChanged(it) })
                }
                Button(onClick = listener::onSend) { Text(stringResource(R.string.generic_actions_send)) }
            }
            is RatingThanksStep -> {
                // The title is read once per step instance, while the sent message is read again
                // on every recomposition.
                val title = remember(step) { step.title }
                Text(title)
                Text(step.getSentMessage(), Modifier.padding(vertical = 16.dp))
                Button(onClick = listener::finishWithResult) { Text(stringResource(R.string.generic_actions_close)) }
            }
        }
    }
}
