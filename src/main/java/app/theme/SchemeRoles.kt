package app.theme

import androidx.compose.ui.graphics.Color

/** The colours that the invoice screen's colour lambdas name: a primary button's fill and label, and the status tints. */
class SchemeRoles(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.button.primary.branding.idle
    val onPrimary: Color get() = scheme.button.primary.branding.label.idle
    val success: Color get() = scheme.text.status.positive
    val error: Color get() = scheme.text.status.negative
    val warning: Color get() = scheme.text.status.warning
    val neutral: Color get() = scheme.text.status.neutral
    val info: Color get() = scheme.container.secondary.border.info
}
