/*
 * Returns the current theme's small button icon size.
 */
package refund

import androidx.compose.runtime.Composable
import app.theme.LocalColorSchemeFactory

@Composable
fun RefundStatusContent() = LocalColorSchemeFactory.current.iconSizes.button.small
