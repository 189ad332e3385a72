/*
 * Renders a step card's content inside a container chosen from the view model's display type. A
 * click handler is attached only when a listener is present. Every branch reuses one content
 * lambda, which hands the view model, listener, content color, rating state, scroll state and size
 * callback to ContentUI. Only the wrapper and the click style differ between branches.
 */
package app.planner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState as Job
import app.theme.lazyColorScheme
import app.ui.RatingState
import app.ui.clickableNoRipple as clickableNoIndication
import app.ui.clickableItem as clickableWithFeedback
import talretor.content.ContentUI
import app.ui.modifiers.scaleOnPress
import app.ui.conditionalModifier as thenIf
import app.ui2.AppShapes

@Composable
fun StepCardContent(
    modifier: Modifier = Modifier,
    containerColor: Color = lazyColorScheme.current.getSurface().background.base,
    contentColor: Color = lazyColorScheme.current.getSurface().content.text.secondary,
    listener: StepCardListener? = null,
    viewModel: TalreTorViewModel,
    onSizeChanged: ((Float) -> Unit)? = null,
    ratingState: RatingState? = null,
    job: Job? = null
) {
    val content: @Composable () -> Unit = {
        ContentUI(viewModel, listener, contentColor, ratingState, job, onSizeChanged)
    }
    // Branches on the enum ordinal, so reordering DisplayType's constants changes which container
    // each type gets. Ordinals 1 and 2 give flat, bordered Cards, 0 and 3 give a plain Surface,
    // and any other ordinal draws nothing at all.
    when (viewModel.displayType.ordinal) {
        1 -> Card(
            modifier = modifier.fillMaxWidth().thenIf(listener != null) {
                // Ordinal 1 uses the click that shows visual feedback.
                it.clickableWithFeedback(onClick = PrimaryActionInvoker(listener))
            },
            shape = AppShapes.card,
            backgroundColor = containerColor,
            border = BorderStroke(1.dp, lazyColorScheme.current.getSurface().content.border.secondary),
            elevation = 0.dp,
            content = content
        )

        2 -> Card(
            modifier = modifier.fillMaxWidth().thenIf(listener != null) {
                // Ordinal 2 instead scales the card while it is pressed.
                it.scaleOnPress(onClick = SecondaryActionInvoker(listener))
            },
            shape = AppShapes.card,
            backgroundColor = containerColor,
            border = BorderStroke(1.dp, lazyColorScheme.current.getSurface().content.border.secondary),
            elevation = 0.dp,
            content = content
        )

        0, 3 -> Surface(
            modifier = modifier.fillMaxWidth().thenIf(listener != null) {
                // Ordinals 0 and 3 react to a click with no visual indication.
                it.clickableNoIndication(TertiaryActionInvoker(listener))
            },
            color = containerColor,
            content = content
        )

        else -> {}
    }
}
