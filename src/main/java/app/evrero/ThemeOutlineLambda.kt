/*
 * Returns the tertiary text color of the current LocalColorScheme, so it can only be used inside
 * composition.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal object ThemeOutlineLambda : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = LocalColorScheme.current.text().tertiary
}
