/*
 * Returns the gray border color from the color scheme provided to the composition.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun BorderColorProvider() = LocalColorScheme.current.gray.border
