/*
 * Chip model coloured from the theme's purple palette. Purple onSecondary is used for the content
 * and purple secondary for the container, and both are read from the current scheme on each call.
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
 * The constructor defaults match the other preset chips: no id, text or icons, a small
 * normal-weight label style and NORMAL size.
 */
data class PlusChipViewModel(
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
        return ColorSchemeFactory.lazyColorScheme.current.purple.onSecondary
    }

    @Composable
    override fun getContainerColor(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.purple.secondary
    }
}
