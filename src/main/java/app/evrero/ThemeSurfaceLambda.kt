/*
 * Gives the tertiary text color of the current LocalColorScheme, which works only when called
 * during composition.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal object ThemeSurfaceLambda : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = LocalColorScheme.current.text().tertiary
}
