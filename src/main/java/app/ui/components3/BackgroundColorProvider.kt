/*
 * Reads the light-blue background color from the current composition's color scheme.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun BackgroundColorProvider() = LocalColorScheme.current.lightBlue.background
