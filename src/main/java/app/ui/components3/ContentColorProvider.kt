/*
 * Returns the white color from the current color scheme, read during composition.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun ContentColorProvider() = LocalColorScheme.current.white.color
