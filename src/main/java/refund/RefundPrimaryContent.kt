/*
 * Returns the current theme's small horizontal padding.
 */
package refund

import androidx.compose.runtime.Composable
import app.theme.LocalColorSchemeFactory

@Composable
fun RefundPrimaryContent() = LocalColorSchemeFactory.current.paddings.horizontal.small
