/*
 * Builds a connector label at composition time: the name in the primary text color, then the
 * formatted power with kW, then the localized current-type label.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.charge.Connector
import app.drawing.TextStyles
import app.drawing.toAnnotatedText
import app.result.toLocalizedString
import app.theme.ColorSchemeFactory
import app.format.formatPower as r

/**
 * A missing currentType or labelRes appends an empty string rather than failing.
 */
class PowerLabelContent(private val charger: Connector) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString = TextStyles.styledText(
        charger.name,
        SpanStyle(color = ColorSchemeFactory.getColorScheme().text.primary)
    )
        .plus(" ${charger.power.toFloat().r()} kW ".toAnnotatedText())
        .plus((charger.currentType?.labelRes?.toLocalizedString() ?: "").toAnnotatedText())
}
