package app.ui.components3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.theme.LocalColorScheme

/**
 * What a button shows: its label, an optional icon, whether it is loading or enabled, and its size.
 * The colours are read when the button is drawn; the primary and secondary styles in
 * app.feedback.card replace them with copy().
 */
data class ButtonState(
    val text: String? = null,
    val icon: ComposeImage? = null,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
    val size: Size = Size.Normal,
    /** Drawn after the label. */
    val endIcon: ComposeImage? = null,
    val backgroundColor: @Composable () -> Color = { LocalColorScheme.current.button.primary.branding.idle },
    val contentColor: @Composable () -> Color = { LocalColorScheme.current.button.primary.branding.label.idle },
    /** Null draws no border. */
    val borderColor: (@Composable () -> Color)? = null,
    val borderWidth: Dp = 1.dp,
    /** Padding around the content, in dp; half of it on the sides that hold an icon. */
    val round: Int = 16,
    val shape: Shape = RoundedCornerShape(percent = 50),
    /** Dense buttons keep a pressed elevation; others stay flat. */
    val dense: Boolean = false,
    val tag: String? = null,
    val progressTag: String = "button-progress",
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val maxLines: Int = 1,
) {
    /** A button drawn in the colours the providers give, read when it is drawn. */
    constructor(
        text: String?,
        textColorProvider: @Composable () -> Color,
        backgroundColorProvider: @Composable () -> Color,
        borderColorProvider: @Composable () -> Color,
    ) : this(text = text, contentColor = textColorProvider, backgroundColor = backgroundColorProvider, borderColor = borderColorProvider)

    /**
     * A pass status button (checkout.pass.PassStatusContent): its background's, its label's and its
     * border's colours, read when it is drawn; without a label colour the label keeps the branding one.
     */
    constructor(
        text: String?,
        icon: ComposeImage? = null,
        isLoading: Boolean = false,
        isEnabled: Boolean = true,
        trailingIconComposable: @Composable () -> Color,
        text2Composable: (@Composable () -> Color)? = null,
        text3Composable: (@Composable () -> Color)? = null,
    ) : this(
        text = text,
        icon = icon,
        isLoading = isLoading,
        enabled = isEnabled,
        backgroundColor = trailingIconComposable,
        contentColor = text2Composable ?: { LocalColorScheme.current.button.primary.branding.label.idle },
        borderColor = text3Composable,
    )

    enum class Size { Normal, Small }

    /** The spinner takes the label colour. */
    val spinnerColor: @Composable () -> Color get() = contentColor
}
