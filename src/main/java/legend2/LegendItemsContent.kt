package legend2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ColorSchemeFactory
import app.ui.screens.ContentRouter
import legend3.LegendGroupViewModel

/**
 * Lists one legend group's lines on the sheet background; each line is drawn by whatever
 * ContentRouter maps it to.
 */
@Composable
fun LegendItemsContent(legendGroup: LegendGroupViewModel) {
    val color = ColorSchemeFactory.lazyColorScheme.current.container.sheet.content.background
    Column(Modifier.background(color, RectangleShape)) {
        // An empty lines list leaves an empty column with only the background.
        legendGroup.lines.forEach { item ->
            ContentRouter.route(item = item)
        }
    }
}
