package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of an onboarding page (or of its footer): headline, accent background and body text. */
class OnboardingColors(val strong: Color, val accent: Color, val text: Color) {
    val textVariant: Color get() = text
    val textSecondary: Color get() = accent
}

fun ColorScheme.welcome() = OnboardingColors(lightBlue.x900, lightBlue.x50, text.primary)
fun ColorScheme.planner() = OnboardingColors(green.x900, green.x50, text.primary)
fun ColorScheme.community() = OnboardingColors(purple.x900, purple.x50, text.primary)
fun ColorScheme.pass() = OnboardingColors(orange.x900, orange.x50, text.primary)
fun ColorScheme.footer() = OnboardingColors(text.primary, lightBlue.x500, text.primary)
