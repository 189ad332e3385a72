/*
 * Chip model for a warning status. The content uses the theme's warning text colour and the
 * container its warning background colour. Both are read from the current scheme whenever the
 * getters are called during composition.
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
 * Same constructor defaults and structure as the other preset chips; only the two colour getters
 * differ.
 */
data class WarningChipViewModel(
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
        return ColorSchemeFactory.lazyColorScheme.current.text.status.warning
    }

    @Composable
    override fun getContainerColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.background.status.warning
    }
}
