/*
 * Builds a span style from the current theme's gray x500 colour and 13-size text, resolved each
 * time it is called during composition.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes

object CaptionTextStyle : @Composable () -> SpanStyle {
    @Composable
    override fun invoke() = SpanStyle(
        color = ColorSchemeFactory.current.gray.x500,
        fontSize = TextSizes.textSize13
    )
}
