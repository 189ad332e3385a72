/*
 * Describes a chip styled as negative. Every constructor value has a default, so
 * NegativeChipViewModel() is valid. Its colours come from the current scheme's negative red badge
 * fill and negative status text.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImage
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes.textSize11
import app.ui2.Typography.interFamily
import androidx.compose.ui.text.AnnotatedString as TextContent

data class NegativeChipViewModel(
    override val id: Long? = null,
    override val startIcon: ComposeImage? = null,
    override val endIcon: ComposeImage? = null,
    override val text: TextContent? = null,
    override val textStyle: TextStyle = TextStyle(
        fontSize = textSize11,
        fontWeight = FontWeight.Medium,
        fontFamily = interFamily,
    ),
    override val size: ChipSize = ChipSize.NORMAL,
) : ChipViewModel {

    @Composable
    override fun getContainerColor() = ColorSchemeFactory.lazyColorScheme.current.badge.fill.negativeRed

    @Composable
    override fun getContentColor() = ColorSchemeFactory.lazyColorScheme.current.text.status.negative
}
