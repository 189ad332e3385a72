package app.datepicker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Feedback title in dark text at title size, set in the Inter family.
 */
@Composable
fun FeedbackTitleText(
    name: String
) {
    Text(
        text = name,
        style = TextStyle(
            color = ColorSchemeFactory.lazyColorScheme.current.textColors.dark,
            fontSize = TextSizes.title,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Light,
            fontFamily = Typography.interFamily,
        )
    )
}
