package app.designsystem

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.Typography

/** The design system's type scale: each role in a regular and a strong weight. */
class AppTypography(val body: Weights, val headline: Weights) {
    class Weights(val regular: TextStyle, val strong: TextStyle = regular.copy(fontWeight = FontWeight.SemiBold))
}

/** The type scale of the screens, over the app's [Typography] set. */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(AppTypography.Weights(Typography.typographySet.body1), AppTypography.Weights(Typography.typographySet.headline2))
}
