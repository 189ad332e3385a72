package app.dialog2

import androidx.compose.runtime.currentComposer
import app.ui.components3.ButtonState
import kotlin.jvm.internal.Lambda

/**
 * Returns a [ButtonState] per [enabled]. Captures [viewModel] + [message]; tints not set on the
 * dialog fall back to the theme defaults.
 */
internal class ErrorDialogLambda(private val viewModel: PreviewBase, private val message: String?) :
    Lambda<ButtonState>(1),
    Function1<Boolean, ButtonState> {
    /**
     * Only enabled varies between calls. Every other field comes from the captured dialog and
     * message.
     */
    override fun invoke(enabled: Boolean): ButtonState {
        val logic = viewModel.routeParam
        val extras = logic.accessibilityIdentifier2
        // Each tint is checked on its own, so a dialog can override one color and keep the theme
        // defaults for the rest.
        val button2BackgroundTint = logic.button2BackgroundTint
            ?: ThemeSurfaceColorLambda.Instance
        val button2Tint = logic.button2Tint ?: ThemeBackgroundColorLambda.Instance
        val button2BorderColor = logic.button2BorderColor ?: ThemeDividerColorLambda.Instance
        // The text is the captured message and may be null. Icon and progress are never set here.
        return ButtonState(
            text = message,
            icon = null,
            enabled = enabled,
            isLoading = false,
            backgroundColor = { button2BackgroundTint(currentComposer, 0) },
            contentColor = { button2Tint(currentComposer, 0) },
            borderColor = { button2BorderColor(currentComposer, 0) },
            tag = extras
        )
    }
}
