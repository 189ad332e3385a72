/*
 * Supplies a teal primary color by calling ColorSchemeFactory.create() on each invocation instead
 * of reading lazyColorScheme.
 */
package onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object PrimaryTextStyleLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.create().teal.primary
    }
}
