/*
 * Draws a five-slot star row from the view model: full stars, an optional half star, then empty
 * stars, with each slot weighted equally and kept square. When the view model is editable, full
 * and empty stars become clickable and report a 1-based rating through the view model's callback,
 * but the half star never does. Full stars use the first colour of the pair and empty stars the
 * second.
 */
package app.rating2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvirio.android.R
import app.ui.ImageContent
import app.ui.ratio
import app.ui.optionalClickable as simpleClickable
import app.ui.conditionalModifier as thenIf
import app.compose.image.ComposeImageResourceColored
import style.applyStyle
import app.ui.components3.ItemViewModel2

object StarRating {
@Composable
fun renderStarRating(
    modifier: Modifier = Modifier,
    viewModel: ItemViewModel2
) {
    val stars = viewModel.starCount()
    val hasHalfStar = viewModel.hasHalfStar()
    // Full stars plus the half star, if any
    val filledStars = (if (hasHalfStar) 1 else 0) + stars
    val starModifier = Modifier.applyStyle(viewModel.starStyle())

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Render filled stars
        repeat(stars) { index ->
            ImageContent(
                Modifier.weight(1f).ratio(1, 1).thenIf(viewModel.isEditable()) {
                    it.simpleClickable(RatingSelectCallback(viewModel, index))
                },
                starModifier.fillMaxSize(),
                ComposeImageResourceColored(R.drawable.design_ic_star_full_v2) {
                    viewModel.starColors().first
                }
            )
        }

        // Render a half star if needed
        if (hasHalfStar) {
            ImageContent(
                Modifier.weight(1f).ratio(1, 1),
                starModifier.fillMaxSize(),
                ComposeImageResourceColored(R.drawable.design_ic_star_half_v2) {
                    viewModel.starColors().first
                }
            )
        }

        // Render empty stars
        repeat(5 - filledStars) { index ->
            ImageContent(
                Modifier.weight(1f).ratio(1, 1).thenIf(viewModel.isEditable()) {
                    // The index is offset by filledStars so the rating matches the slot position:
                    // with 4 filled, empty index 0 reports 5.0.
                    it.simpleClickable(RatingHalfSelectCallback(viewModel, index, filledStars))
                },
                starModifier.fillMaxSize(),
                ComposeImageResourceColored(R.drawable.design_ic_star_empty_v2) {
                    viewModel.starColors().second
                }
            )
        }
    }
}
}
