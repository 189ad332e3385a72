/*
 * Supplies a composable tint that reads the color scheme's overlay main color.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val OnSurfaceTintLambda: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().overlay.main }
