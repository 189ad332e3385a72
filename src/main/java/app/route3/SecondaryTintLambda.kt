/*
 * Supplies a composable tint that reads the color scheme's light gray.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val SecondaryTintLambda: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().gray.light }
