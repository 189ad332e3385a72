/*
 * Chip model for a positive status. The content uses the positive text colour and the container
 * the positive background colour, both read from the current scheme on every call.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImage
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Equality covers every constructor field, including the text style. Nothing else is stored, so
 * copy() gives a complete variant.
 */
data class PositiveChipViewModel(
    override val id: Long? = null,
    override val startIcon: ComposeImage? = null,
    override val endIcon: ComposeImage? = null,
    override val text: AnnotatedString? = null,
    override val textStyle: TextStyle = TextStyle(
        fontSize = TextSizes.labelSmall,
        fontWeight = FontWeight.Normal,
        fontFamily = Typography.fontFamily,
    ),
    override val size: ChipSize = ChipSize.NORMAL,
) : ChipViewModel {

    @Composable
    override fun getContentColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.text.status.positive
    }

    @Composable
    override fun getContainerColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.background.status.positive
    }
}
