package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ColorProvider(private val color: Color) : @Composable () -> Color {
  @Composable
  override fun invoke(): Color = color
}
