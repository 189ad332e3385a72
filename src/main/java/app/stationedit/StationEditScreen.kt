/*
 * Renders one station as a clickable card: icon, description text and duplicate and delete buttons
 * in a row. The icon and text come from the view model's flows, mapped and combined into state
 * using a coroutine scope tied to the composition, and each tap goes straight to the listener.
 */
package app.stationedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.image.Picture
import app.drawing.combineThreeStateFlows
import app.drawing.mapState
import app.pool.edit.ContributionBadgeFactory
import app.pool.edit.ContributionMapper
import app.pool.edit.EditConnector
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui.rememberScope
import app.ui2.AppShapes

@Composable
fun StationEditScreen(
    modifier: Modifier = Modifier,
    listener: StationEditListener,
    viewModel: EditConnector
) {
    // Passed to both derived flows; this scope is cancelled when the card leaves composition.
    val scope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope()
    // remember keyed on viewModel builds the mapped flow once per view model instead of on every
    // recomposition; icon may be null.
    val icon: Picture? by rememberScope(
        flow = remember(viewModel) { viewModel.typeFlow.mapState(
            scope = scope,
            transform = ContributionMapper
        ) }
    )
    // The combined state holds a composable that builds the station description
    val textContent: @Composable () -> AnnotatedString by rememberScope(
        flow = remember(viewModel) { combineThreeStateFlows(
            scope = scope,
            first = viewModel.typeFlow,
            second = viewModel.powerFlow,
            third = viewModel.enabledFlow,
            transform = ContributionBadgeFactory
        ) }
    )
    // Clip comes before background so the fill follows the card shape; the border then draws that
    // shape's outline on top.
    Row(
        modifier = modifier
            .clip(
                shape = AppShapes.card
            )
            .background(
                color = ColorSchemeFactory.lazyColorScheme.current.background.primary.color
            )
            .border(
                width = 1.dp,
                color = ColorSchemeFactory.lazyColorScheme.current.gray.border,
                shape = AppShapes.card
            )
            .clickableRipple(
                onClick = listener::onClicked
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Start padding only; the text's own 8 dp start padding separates it from the icon.
        ImageContent(
            picture = icon,
            modifier = Modifier
                .padding(
                    start = 16.dp
                ),
            imageModifier = Modifier
                .size(
                    size = 44.dp
                )
        )
        // Weight 1f lets the text take the width left by the icon and both buttons, which keep
        // their own size.
        Text(
            text = textContent(),
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = 8.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 16.dp
                )
        )
        // A tap here is handled by the button, not the card's click, so onClicked is not called.
        IconButton(
            onClick = listener::onDuplicate
        ) {
            EditIconLambdas.DuplicateIcon.invoke()
        }
        IconButton(
            onClick = listener::onDelete
        ) {
            EditIconLambdas.DeleteIcon.invoke()
        }
    }
}
