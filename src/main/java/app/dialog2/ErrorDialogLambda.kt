package app.dialog2

import app.ui.components3.ButtonState
import kotlin.jvm.internal.Lambda

/**
 * Returns a [ButtonState] per [enabled]. Captures [viewModel] + [message]; tints not set on the
 * dialog fall back to the theme defaults.
 */
internal class ErrorDialogLambda(private val viewModel: ChargePool, private val message: String?) :
    Lambda<ButtonState>(1),
    Function1<Boolean, ButtonState> {
    /**
     * Only enabled varies between calls. Every other field comes from the captured dialog and
     * message.
     */
    override fun invoke(enabled: Boolean): ButtonState {
        val logic = viewModel.dialog
        val extras = logic.accessibilityIdentifier2
        // Each tint is checked on its own, so a dialog can override one color and keep the theme
        // defaults for the rest.
        var button2BackgroundTint = logic.button2BackgroundTint
        if (button2BackgroundTint == null) button2BackgroundTint =
            ThemeSurfaceColorLambda.Instance
        var button2Tint = logic.button2Tint
        if (button2Tint == null) button2Tint = ThemeBackgroundColorLambda.Instance
        var button2BorderColor = logic.button2BorderColor
        if (button2BorderColor == null) button2BorderColor = ThemeDividerColorLambda.Instance
        // The title is the captured message and may be null. Subtitle, image, progress and
        // modifier are never set here.
        return ButtonState(
            title = message,
            subtitle = null,
            imageResource = null,
            enabled = enabled,
            showProgress = null,
            tint = button2BackgroundTint,
            titleTint = button2Tint,
            borderColor = button2BorderColor,
            progressTint = null,
            isAnimating = 0,
            viewModifier = null,
            showEnd = false,
            showTopPadding = false,
            accessibilityIdentifier = extras
        )
    }
}
