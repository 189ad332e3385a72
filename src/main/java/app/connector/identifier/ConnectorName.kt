/*
 * Wraps a connector's display name and draws it as a single Text in the theme's gray icon color,
 * using the 11 text size and Medium Inter font; callers supply only the modifier.
 */
package app.connector.identifier

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.TextSizes
import app.ui2.interFamily
import app.theme.ColorSchemeFactory

data class ConnectorNameVM(
    val name: String,
) {
    /**
     * Can only be called from composition, because the color is read from the current color
     * scheme.
     */
    @Composable
    fun ShowName(modifier: Modifier = Modifier) {
        Text(
            modifier = modifier,
            text = name,
            style =
                TextStyle(
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.icon,
                    fontSize = TextSizes.textSize11,
                    fontFamily = interFamily,
                    fontWeight = FontWeight.Medium,
                ),
        )
    }
}
