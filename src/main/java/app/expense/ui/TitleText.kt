package app.expense.ui

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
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
import v0.o8_2

/**
 * Shows the title upper-cased with Locale.ROOT, so the result is the same on every device locale,
 * centred and with a larger gap above than on the sides and below.
 */
@Composable
fun TitleText(title: String) {
    o8_2.b(
        text = title.uppercase(Locale.ROOT),
        modifier = h_2.c(
            g_2.i(Modifier, 16.dp, 36.dp, 16.dp, 16.dp),
            1.0f
        ),
        textAlign = TextAlign.Center,
        style = ColorSchemeFactory.lazyColorScheme.current.gray().style.merge(
            TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.jakartaFamily
            )
        )
    )
}
