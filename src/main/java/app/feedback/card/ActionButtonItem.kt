/*
 * Adapts a label and icon to the chip model with fixed choices: no id, no end icon, normal size
 * and a small medium-weight label. The colours are primary text on a light gray container.
 */
package app.feedback.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImage
import app.theme.ColorSchemeFactory
import app.ui.components3.ChipSize
import app.ui.components3.ChipViewModel
import app.ui2.TextSizes
import app.ui2.Typography

/** An action button's label and icon, drawn by app.ui.components.ActionButton as a pill on the page's surface. */
class ActionButtonItem(label: String, icon: ComposeImage) : ChipViewModel {
    /**
     * There is no id to tell items apart.
     */
    override val id: Long? = null
    /**
     * The label is wrapped without any spans.
     */
    override val text: AnnotatedString = AnnotatedString(label)
    override val startIcon: ComposeImage = icon
    override val endIcon: ComposeImage? = null
    /**
     * A small label size at medium weight, in the app's font family.
     */
    override val textStyle: TextStyle = TextStyle(fontSize = TextSizes.labelSmall, fontWeight = FontWeight.Medium, fontFamily = Typography.fontFamily)
    override val size: ChipSize = ChipSize.NORMAL

    /**
     * Read during composition, so it follows the current scheme.
     */
    @Composable
    override fun getContentColor(): Color = ColorSchemeFactory.lazyColorScheme.current.text.primary

    /**
     * A light gray fill, also read from the current scheme.
     */
    @Composable
    override fun getContainerColor(): Color = ColorSchemeFactory.lazyColorScheme.current.gray.x200
}
