/*
 * Builds the billing block of the account screen from two flows on the settings source: the
 * invoice list and the user's payment method. Under a bold gray header it shows a card for the
 * first invoice, then a surface with an invoices entry and a payment entry. Each entry is rendered
 * by ContentRouter.route from a view model plus an action object that wraps the listener, so
 * clicks reach the caller only through those actions. Warning icons are added only for a late
 * invoice or for a saved card that is expired or expires this month.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.model.InvoiceState
import app.model.SavedCardModel
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.pluralString
import app.ui.rememberScope
import app.ui.screens.ContentRouter
import app.ui.components3.ChipItemModel
import app.ui.components3.TextViewModel
import app.util.helpers.PowerFormatter
import com.norvirio.android.R.drawable as RDrawable
import korlibs.time.format
import com.norvirio.android.R.plurals as RPlurals
import com.norvirio.android.R.string as RString

/**
 * Billing section: last invoice, invoice list and payment method entries.
 */
@Composable
fun InvoicesContent(viewModel: SettingsStateSource, listener: ListListener) {
    // A null value from the invoice flow becomes an empty list, so the checks below never deal
    // with null.
    val invoices = rememberScope(viewModel.unitsFlow).value.orEmpty()
    // Read through a delegate, so this value stays nullable; the payment entry is skipped while it
    // is null.
    val paymentMethod by rememberScope(viewModel.userFlow)

    // Entries are centered horizontally and stacked in order: header, last invoice card, then the
    // surface holding the list and payment entries.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header matches the other account section headers: the string is uppercased and set
        // in 13 size bold Inter gray 700, with 36 dp above it.
        Text(
            text = stringResource(RString.generic_billing).uppercase(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 36.dp,
                end = 16.dp,
            ),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily,
                color = ColorSchemeFactory.current.gray.x700,
            ),
        )

        // The first element of the list is shown as the last invoice. On an empty list the whole
        // card is left out.
        invoices.firstOrNull()?.let { invoice ->
            contentSurface(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            ) {
                // The support line joins the creation date, formatted as year-month-day, and the
                // taxed price from PowerFormatter with " - ". The click action carries this
                // invoice to the listener.
                ContentRouter.route(
                    viewModel = TextViewModel(
                        title = stringResource(RString.generic_last_invoice),
                        supportTitleString = "${invoice.dateCreated.format("yyyy-MM-dd")} - ${
                            PowerFormatter.format(invoice.taxedPrice)
                        }",
                        supportTitleStyle = { CaptionTextStyle() },
                        leadingIcons = listOf(
                            ComposeImageResourceColored(
                                icon = RDrawable.design_ic_document_invoice_out,
                                defaultColor = { HeadlineTextStyle() },
                            ),
                        ),
                        trailingIcons = listOf(
                            ComposeImageResourceColored(
                                icon = RDrawable.design_ic_chevron_forward,
                                defaultColor = { BodyTextStyle() },
                            ),
                        ),
                    ),
                    viewAction = WithArgumentAction(listener, invoice),
                )
            }
        }

        // This surface is drawn even when both entries inside it are absent, because each entry
        // decides for itself whether it appears.
        contentSurface(
            modifier = Modifier.padding(16.dp),
        ) {
            // The inner Column stacks the invoice list entry above the payment entry.
            Column {
                // The plural label is built from a fixed count, so the text does not change with
                // the list size. The alert icon is added when at least one invoice is in the LATE
                // state. For example, a list holding one paid invoice and one LATE invoice gets
                // the red alert icon.
                invoiceListOrNull(invoices)?.let { invoiceList ->
                    ContentRouter.route(
                        viewModel = ChipItemModel(
                            text = pluralString(RPlurals.generic_invoice, 999),
                            leadingIcons = listOf(
                                ComposeImageResourceColored(
                                    icon = RDrawable.design_ic_document_invoice_out,
                                    defaultColor = InvoiceTint,
                                ),
                            ),
                            trailingIcons = if (invoiceList.any { it.state == InvoiceState.LATE }) listOf(
                                ComposeImageResourceColored(
                                    icon = RDrawable.design_ic_alert_circle,
                                    defaultColor = AlertTint,
                                ),
                            ) else emptyList(),
                            chevronTrailingIcon = invoices.isNotEmpty(),
                        ),
                        viewAction = OpenInvoicesListAction(listener = listener),
                    )
                }

                // Only SavedCardModel payments can get a warning. The expired check runs first, so
                // a card that is expired and also expiring this month gets the ContentColorLambda
                // icon. A card that expires this month but is not yet expired gets
                // SurfaceColorLambda. Any other payment type has no trailing icon.
                paymentMethod?.let { payment ->
                    ContentRouter.route(
                        viewModel = ChipItemModel(
                            text = stringResource(RString.user_payment_mean),
                            leadingIcons = listOf(
                                ComposeImageResourceColored(
                                    icon = RDrawable.design_ic_credit_card_out,
                                    defaultColor = ThemeColorLambda,
                                ),
                            ),
                            trailingIcons = if (payment is SavedCardModel && payment.isExpired()) listOf(
                                ComposeImageResourceColored(
                                    icon = RDrawable.design_ic_alert_circle,
                                    defaultColor = ContentColorLambda,
                                ),
                            ) else if (payment is SavedCardModel && payment.isExpiringThisMonth()) listOf(
                                ComposeImageResourceColored(
                                    icon = RDrawable.design_ic_alert_circle,
                                    defaultColor = SurfaceColorLambda,
                                ),
                            ) else emptyList(),
                            chevronTrailingIcon = true,
                        ),
                        viewAction = OpenPaymentAction(listener = listener),
                    )
                }
            }
        }
    }
}
