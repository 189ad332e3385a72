/*
 * Stacks a star rating over an optional caption for a TextItemViewModel, reusing
 * StarRating.renderStarRating for the rating. The caller's modifier reaches only the rating, not
 * the Column.
 */
package app.rating2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components3.TextItemViewModel

object TextItemRenderer {
    @Composable
    fun render(modifier: Modifier = Modifier, viewModel: TextItemViewModel) {
        Column {
            StarRating.renderStarRating(modifier, viewModel)
            val value = viewModel.caption?.invoke()
            // If the caption function or its result is null, only the rating is shown. Otherwise
            // the text is centred below the rating, unlike ActionRow, which places it beside the
            // rating.
            if (value != null) {
                Text(
                    text = value,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 4.dp, end = 2.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
