package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.ColorSchemeFactory
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.ui2.Typography

/** The design system's shapes under the names the forms call. */
object Shapes {
    /** The rounded corners of a card. */
    fun card() = AppShapes.cardShape()
}

/** The body text of the forms: the theme's body style. */
@Composable
fun bodyTextStyle(): TextStyle = ColorSchemeFactory.lazyColorScheme.current.typography.body

/** The centred upper-case titles over a form's sections: small, semi-bold, in the heading font. */
@Composable
fun sectionTitleTextStyle(): TextStyle =
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.jakartaFamily)
