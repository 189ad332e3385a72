/*
 * Returns the theme's tertiary text color from LocalColorScheme; it can only be called during
 * composition.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal object ThemeBackgroundLambda : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = LocalColorScheme.current.text().tertiary
}
