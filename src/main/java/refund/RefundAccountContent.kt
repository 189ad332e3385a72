/*
 * Returns the current theme's large height spacer size.
 */
package refund

import androidx.compose.runtime.Composable
import app.theme.LocalColorSchemeFactory

@Composable
fun RefundAccountContent() = LocalColorSchemeFactory.current.heightSpacerSizes.large
