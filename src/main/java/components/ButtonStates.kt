package components

import app.compose.image.ComposeImageResourceColored
import app.theme.LocalColorScheme
import app.ui.components3.FloatingActionButtonViewModel
import com.norvirio.android.R
import text.FormatText

/** The floating send button of a form. */
fun sendButton() = FloatingActionButtonViewModel(
    icon = ComposeImageResourceColored(R.drawable.design_ic_check) { LocalColorScheme.current.button.primary.branding.label.idle },
    backgroundColor = { LocalColorScheme.current.button.primary.branding.idle },
    contentColor = { LocalColorScheme.current.button.primary.branding.label.idle },
    borderColor = { LocalColorScheme.current.button.primary.branding.idle },
    badge = null,
    accessibilityIdentifier = "accP-passwordP-sendBTN",
    label = FormatText(R.string.generic_actions_send),
)

/** [model] showing its spinner while [isLoading]. */
fun buttonState(model: FloatingActionButtonViewModel, isLoading: Boolean) = model.copy(isLoading = isLoading)
