/*
 * Returns the current theme's medium width spacer size.
 */
package refund

import androidx.compose.runtime.Composable
import app.theme.LocalColorSchemeFactory

@Composable
fun RefundTariffContent() = LocalColorSchemeFactory.current.widthSpacerSizes.medium
