/*
 * Supplies the info variant of ChipViewModel: an optional id, icons and text, with a default
 * 11-size medium-weight text style and normal size. Its colors are read from the composition's
 * color scheme each time they are requested.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImage
import app.theme.LocalColorScheme
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Every field has a default, so InfoChipViewModel() is a valid empty chip.
 */
data class InfoChipViewModel(
    override val id: Long? = null,
    override val startIcon: ComposeImage? = null,
    override val endIcon: ComposeImage? = null,
    override val text: AnnotatedString? = null,
    override val textStyle: TextStyle =
        TextStyle(
            fontSize = TextSizes.textSize11,
            fontWeight = FontWeight.Medium,
            fontFamily = Typography.fontFamily,
        ),
    override val size: ChipSize = ChipSize.NORMAL,
) : ChipViewModel {

    /**
     * The container fill takes the scheme's primary text color rather than a container color.
     */
    @Composable
    override fun getContainerColor(): Color =
        LocalColorScheme.current.text.primary

    /**
     * The content color comes from the badge icon color.
     */
    @Composable
    override fun getContentColor(): Color =
        LocalColorScheme.current.badge.icon.color
}
