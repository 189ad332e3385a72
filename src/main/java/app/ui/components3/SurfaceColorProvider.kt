/*
 * Returns the surface color from the color scheme of the current composition.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun SurfaceColorProvider() = LocalColorScheme.current.surface.color
