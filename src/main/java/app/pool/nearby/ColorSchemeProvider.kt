/*
 * Reads the light gray shade from the color scheme currently provided to the composition.
 */
package app.pool.nearby

import androidx.compose.runtime.Composable
import app.theme.LocalColorScheme

@Composable
fun ColorSchemeProvider() = LocalColorScheme.current.gray.light
