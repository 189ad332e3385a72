package checkout.pass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/*
 * The colours of the pass status section's buttons (PassStatusContent): each button's background,
 * label and border. The first buttons of the neutral sections are filled in the branding colour;
 * the others are white, labelled and outlined in their section's colour, but for the abandoned
 * order's payment, filled in light blue.
 */

private val White: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.white.primary }
private val Branding: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.button.primary.branding.idle }
private val Danger: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.red.shade800 }
private val Warning: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.orange.shade800 }
private val Info: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade800 }
private val Neutral: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.gray.shade800 }

/** Activate. */
val Connector = Branding

/** Pay the unpaid bill. */
val UnpaidBillIcon = White
val UnpaidBillLabel = Danger
val UnpaidBillExtra = Danger

/** Update the expired payment mean. */
val PaymentIcon = White
val PaymentLabel = Danger
val PaymentExtra = Danger

/** Order a new pass for a lost one. */
val MissingIcon = Branding

/** Contact the support; its label and border are the primary colour (PassThemeColor). */
val SupportLabel = White
val HelpCenterViewModel: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.colors.primary.color }

/** Pay the late invoice. */
val LateInvoiceIcon = White
val LateInvoiceLabel = Danger
val LateInvoiceExtra = Danger

/** Update the payment mean that will expire. */
val ExpiringPaymentIcon = White
val ExpiringPaymentLabel = Warning
val ExpiringPaymentExtra = Warning

/** Retry the failed order's payment. */
val RetryPaymentIcon = White
val RetryPaymentLabel = Neutral

/** Pay the abandoned order, and its chevron. */
val ProcessPaymentIcon = Info
val ProcessPaymentLabel = White
val ProcessIconTint = White

/** Empty the abandoned order's cart. */
val EmptyCartIcon = White
val EmptyCartLabel = Info
