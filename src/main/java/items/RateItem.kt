/*
 * Draws one tappable row of a sheet. It shows the item's leading icons, then its text, which takes
 * the remaining width and is bold only while the item is selected.
 */
package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.components3.ChipItemModel

/** A row of the sheets: the item's icons and text (bold when selected), clickable through [modifier]. */
@Composable
fun RateItem(modifier: Modifier = Modifier, item: ChipItemModel) = Row(
    modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically,
) {
    // Each leading icon is drawn at a fixed 24 dp. An empty list leaves the text at the row's 16
    // dp start padding.
    item.leadingIcons.forEach { ImageContent(Modifier.size(24.dp), image = it) }
    // Weight 1 lets the text fill whatever width the icons leave. A null weight keeps the default
    // weight when the item is unselected.
    Text(item.text, Modifier.weight(1f), fontWeight = if (item.isSelected) FontWeight.Bold else null)
}
