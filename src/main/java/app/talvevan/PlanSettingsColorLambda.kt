package app.talvevan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors

/**
 * Gray theme background color; it must be called inside a composition.
 */
val PlanSettingsColorLambda: @Composable () -> Color = {
    com.adapty.a_2.a(currentComposer, LocalAppColors.current.gray.background)
}
