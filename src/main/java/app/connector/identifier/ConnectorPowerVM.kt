/*
 * Renders a power label as a single Text in the Inter family, at the 15 text size and medium
 * weight, in the theme's dark gray, passing the caller's modifier straight through.
 */
package app.connector.identifier

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import app.ui2.TextSizes
import app.ui2.Typography

@Immutable
data class ConnectorPowerVM(
    val powerLabel: String
) {
    @Composable
    fun content(modifier: Modifier = Modifier) {

        // The color is added through copy, so it is read from AppTheme during composition.
        val style = TextStyle(
            fontSize = TextSizes.textSize15,
            fontWeight = FontWeight.Medium,
            fontFamily = Typography.interFamily
        ).copy(color = AppTheme.colors.gray.dark)
        Text(
            text = powerLabel,
            modifier = modifier,
            style = style
        )
    }
}
