/*
 * Constant composable text for zero power, formatted like TelreFenKwhText with a " kWh" suffix but
 * in the neutral text color.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.TextStyles.styledText
import app.format.formatPower
import app.theme.lazyColorScheme

internal val ZeroKwhText: @Composable () -> AnnotatedString = {
		styledText(0f.formatPower() + " kWh", style = SpanStyle(color = lazyColorScheme.current.neutral.text))
}
