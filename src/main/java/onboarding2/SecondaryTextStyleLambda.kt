/*
 * Returns the same teal primary as PrimaryTextStyleLambda, also from a ColorSchemeFactory.create()
 * call each time it runs.
 */
package onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object SecondaryTextStyleLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.create().teal.primary
    }
}
