package app.compose.surface

import androidx.compose.runtime.Composable
import app.ui.SurfaceColorScheme

/** [contentSurface] on the background of [colorScheme]. */
@Composable
fun ContentSurface(colorScheme: SurfaceColorScheme, content: @Composable () -> Unit) = contentSurface(color = colorScheme.color(), content = content)
