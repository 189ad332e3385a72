/*
 * Returns the theme's primary accent color, read through LocalColorScheme, so it can only be
 * called during composition.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal object ThemeAccentLambda : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = LocalColorScheme.current.accent().primary
}
