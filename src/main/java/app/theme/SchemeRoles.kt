package app.theme

import androidx.compose.ui.graphics.Color

/** The colours that the invoice screen's colour lambdas name: a primary button's fill and label, and the status tints. */
class SchemeRoles(private val o: ColorScheme) {
    val primary: Color get() = o.button.primary.branding.idle
    val onPrimary: Color get() = o.button.primary.branding.label.idle
    val success: Color get() = o.text.status.positive
    val error: Color get() = o.text.status.negative
    val warning: Color get() = o.text.status.warning
    val neutral: Color get() = o.text.status.neutral
    val info: Color get() = o.container.secondary.border.info
}
