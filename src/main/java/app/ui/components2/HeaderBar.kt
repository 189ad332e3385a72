/*
 * Builds a header row by hand; in its modifier chain the background follows the shadow and comes
 * before the padding, so the 4 dp edges are coloured too.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A screen's header bar: [navigationIcon] then [title], on [backgroundColor], raised by [elevation] dp. */
@Composable
fun HeaderBar(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color,
    elevation: Int,
    navigationIcon: @Composable () -> Unit,
) = Row(
    modifier.fillMaxWidth().shadow(elevation.dp).background(backgroundColor).padding(horizontal = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon has no padding of its own; the title's start padding is what spaces the two.
    navigationIcon()
    Text(title, Modifier.padding(start = 8.dp))
}
