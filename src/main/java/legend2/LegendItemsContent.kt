/*
 * Draws one legend group as a column of sections, one per line, on the sheet content background
 * colour.
 */
package legend2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ColorSchemeFactory
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.ui.screens.ViewModelSection
import legend3.LegendGroupViewModel

@Composable
fun LegendItemsContent(legendGroup: LegendGroupViewModel) {
    val color = ColorSchemeFactory.lazyColorScheme.current.container.sheet.content.background
    Column(Modifier.background(color, RectangleShape)) {
        // Each line's image gets 12 dp start padding and a 26 dp width and height, so icons line
        // up across lines.
        legendGroup.lines.forEach { item ->
            ViewModelSection(imageModifier = Modifier.padding(start = 12.dp).size(26.dp), viewModel = item)
        }
    }
}
