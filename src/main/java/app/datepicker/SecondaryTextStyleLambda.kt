/*
 * Composable color function that returns the lightGrey text color; it colors the info icon in
 * CheckinEvaluatedComposables.
 */
package app.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val SecondaryTextStyleLambda: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.textColors.lightGrey
}
