/*
 * Supplies a composable tint that reads the color scheme's primary text color.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val PrimaryTintLambda: @Composable () -> Color = { ColorSchemeFactory.getColorScheme().text.primary }
