package app.pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory.lazyColorScheme as scheme

// Bar colours of the price composition rows (session, charge time, parking time, energy, flat).
val FeeTitleStyle: @Composable () -> Color = { scheme.current.violet.x500 }
val InvoiceTitleStyle: @Composable () -> Color = { scheme.current.orange.x500 }
val TaxTitleStyle: @Composable () -> Color = { scheme.current.teal.x500 }
val InvoiceTotalStyle: @Composable () -> Color = { scheme.current.pink.x500 }
val FeeCaptionStyle: @Composable () -> Color = { scheme.current.yellow.x500 }

// Text colours of those rows, and of the total's label and amount.
val FeeSubtitleStyle: @Composable () -> Color = { scheme.current.text.primary }
val InvoiceValueStyle = FeeSubtitleStyle
val TaxValueStyle = FeeSubtitleStyle
val InvoiceNoteStyle = FeeSubtitleStyle
val TaxNoteStyle = FeeSubtitleStyle
val PriceLabelStyle = FeeSubtitleStyle
val PriceUnitStyle: @Composable () -> Color = { scheme.current.text.secondary }
