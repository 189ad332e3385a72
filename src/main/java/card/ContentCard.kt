package card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory

/** A bordered card that lays its [content] out in wrapping rows, [spacing] apart. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentCard(modifier: Modifier = Modifier, spacing: Dp, content: @Composable () -> Unit) = FlowRow(
    modifier.border(1.dp, ColorSchemeFactory.lazyColorScheme.current.gray.x200, RoundedCornerShape(8.dp)).padding(spacing),
    Arrangement.spacedBy(spacing),
    Arrangement.spacedBy(spacing),
) { content() }
