/*
 * Chip model whose colours come from caller-supplied composable lambdas instead of fixed theme
 * entries. Text, icons, style and size are taken from the constructor. When no lambdas are given,
 * both colours fall back to the default providers, which read the same white primary entry of the
 * current scheme.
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
 * A regular class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class CustomChipViewModel(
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
    val customBackgroundColor: @Composable () -> Color = DefaultBackgroundColorProvider,
    val customTextColor: @Composable () -> Color = DefaultTextColorProvider,
) : ChipViewModel {

    /**
     * Content and container colours come from the custom text and background colour providers.
     */
    @Composable
    override fun getContentColor(): Color {
        // The lambda runs on every call, so the colour is whatever it reads at that point in
        // composition, not a value fixed at construction.
        return customTextColor()
    }

    @Composable
    override fun getContainerColor(): Color {
        // Resolved the same way as the content colour, by invoking the stored lambda each time.
        return customBackgroundColor()
    }
}
