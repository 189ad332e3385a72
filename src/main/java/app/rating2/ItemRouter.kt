/*
 * Wraps any ItemViewModel2 in a rounded box that can be dimmed and clicked, then picks the
 * renderer from the view model's runtime type. The box's state comes from isEnabled, isLoading and
 * onClick, while the caller's modifier is passed to the chosen renderer.
 */
package app.rating2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.clickableRipple as clickableModifier
import app.ui.components3.ContentSlotViewModel
import app.ui.components3.ItemViewModel2
import app.ui.components3.StarRatingViewModel
import app.ui.components3.TitleRatingBarViewModel
import app.ui.conditionalModifier

object ItemRouter {
    private val AlphaModifier: @Composable (Modifier) -> Modifier = { it.alpha(0.6f) }

    @Composable
    fun render(modifier: Modifier = Modifier, viewModel: ItemViewModel2) {
        // Loading counts as disabled even when isEnabled is true, so the box is dimmed whenever
        // either blocks it.
        val enabled = viewModel.isEnabled && !viewModel.isLoading
        Box(
            modifier = Modifier
                .conditionalModifier(condition = !enabled, modifier = AlphaModifier)
                .clip(RoundedCornerShape(4.dp))
                .conditionalModifier(
                    condition = viewModel.onClick != null,
                    modifier = { it.clickableModifier(onClick = ClickAction(viewModel)) }
                )
        ) {
            // The first matching branch wins, and a view model matching none of them leaves the
            // box empty.
            when (viewModel) {
                is StarRatingViewModel -> StarRating.renderStarRating(modifier, viewModel)
                is ContentSlotViewModel -> ContentSlotRow.renderContentSlotRow(modifier, viewModel)
                is app.ui.components3.TextItemViewModel -> TextItemRenderer.render(modifier, viewModel)
                is TitleRatingBarViewModel -> ActionRow.renderContent(modifier, viewModel)
            }
        }
    }
}
