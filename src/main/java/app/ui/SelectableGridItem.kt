package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

/**
 * A cell of a selectable grid (connector types, amenities): its icon over its text, framed in the
 * accent colour while selected; a tap reports the opposite of its selection.
 */
@Composable
fun SelectableGridItem(modifier: Modifier = Modifier, item: SelectableGridItemViewModel, onCheckedChange: (Boolean) -> Unit) {
    val selected = item.isSelected == true
    val colors = lazyColorScheme.current
    Column(
        modifier
            .toggleable(value = selected, onValueChange = onCheckedChange)
            .border(2.dp, if (selected) colors.lightBlue.main else Color.Transparent)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        ImageContent(imageModifier = Modifier.size(32.dp), image = item.icon)
        item.text?.let { Text(it, textAlign = TextAlign.Center, color = if (selected) colors.lightBlue.main else colors.gray.x700) }
    }
}
