/*
 * Returns the container outline color from the current composition's color scheme.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun OutlineColorProvider() = LocalColorScheme.current.container.outline.color
