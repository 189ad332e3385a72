/*
 * Composable lambda that returns the gray background color from the theme colors of the current
 * composition.
 */
package app.talvevan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors

val PlanSettingsColorLambda: @Composable () -> Color = {
    LocalAppColors.current.gray.background
}
