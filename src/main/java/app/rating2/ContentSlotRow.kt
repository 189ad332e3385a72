/*
 * Shows a star rating row, followed by a centred label when the view model supplies text. The same
 * view model goes straight to the star renderer, which reads its star count, style and colours. It
 * is therefore the source of both the rating and the label, and the modifier styles only the
 * stars.
 */
package app.rating2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components3.ContentSlotViewModel
import app.rating2.StarRating.renderStarRating

object ContentSlotRow {
@Composable
fun renderContentSlotRow(
    modifier: Modifier = Modifier,
    viewModel: ContentSlotViewModel
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        renderStarRating(modifier, viewModel)
        // No label is drawn when content is unset or when it returns null.
        val text = viewModel.content?.invoke()
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp, end = 2.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
    }
}
}
