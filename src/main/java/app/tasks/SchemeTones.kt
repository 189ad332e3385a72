package app.tasks

import androidx.compose.ui.graphics.Color
import app.theme.ColorScheme

/** One tone of the scheme as the palette helpers read it: strong for fills, subtle for backgrounds, base for content. */
class SchemeTone(val strong: Color, val subtle: Color = strong, val base: Color = strong)

fun ColorScheme.light() = SchemeTone(text.primary)
fun ColorScheme.onColor() = SchemeTone(white.permanentWhite)
fun ColorScheme.surface() = SchemeTone(text.primary, container.screen.background)
fun ColorScheme.secondary() = SchemeTone(lightBlue.x700)
fun ColorScheme.tertiary() = SchemeTone(purple.x700)
fun Color.alpha(alpha: Float) = copy(alpha = alpha)
