/*
 * Renders a section title as a centred, full-width, upper-cased line. Its base style is the
 * theme's gray text style, and only the size, weight and font family are overridden.
 */
package app.expense.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight
import app.theme.ColorSchemeFactory
import androidx.compose.material.Text

@Composable
fun TitleText(title: String) {
    Text(
        text = title.uppercase(Locale.ROOT),
        modifier = Modifier.padding(16.dp, 36.dp, 16.dp, 16.dp).fillMaxWidth(
            1.0f
        ),
        textAlign = TextAlign.Center,
        style = ColorSchemeFactory.lazyColorScheme.current.gray().style.merge(
            TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.jakartaFamily
            )
        )
    )
}
