/*
 * Draws a row with an upper-cased title and a 24 dp icon button, both tied to the given view
 * model: the title is read from it, and each tap on the icon calls its onClick. The title style
 * combines a shared text size and font family with a semi-bold weight, then takes its color from
 * the gray label of the current color scheme.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.ui.components3.TitleHelperViewModel

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    viewModel: TitleHelperViewModel
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4 dp end padding keeps the title apart from the icon button beside it.
        Text(
            text = viewModel.title.uppercase(),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.jakartaFamily,
            ).copy(color = ColorSchemeFactory.lazyColorScheme.current.getGray().label),
            modifier = Modifier.padding(end = 4.dp)
        )
        IconButton(
            onClick = { viewModel.onClick() },
            modifier = Modifier.size(24.dp),
            content = {
                helpIconPlaceholder()
            }
        )
    }
}
