/*
 * Yields the theme's tertiary text color through LocalColorScheme, so it must run inside a
 * composition.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal object ThemeTextColorLambda : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = LocalColorScheme.current.text().tertiary
}
