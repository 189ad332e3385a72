/*
 * Renders the bank-account block of a home screen from a BillingInfoSource: a helper banner on
 * top, then content picked by the source's runtime type. A MarkerParcelable source gets a
 * configure card, a FlagPairParcelable source gets an explanatory note, and a BankAccount source
 * gets its IBAN and BIC plus an edit button. User actions are forwarded to the Refresher, either
 * as bound method references or through ModifyBankAccountAction.
 */
package app.home.fleet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.MarkerParcelable as AdaptyConfigContent
import app.payment.BankAccount
import app.payment.BillingInfoSource
import app.payment.EditButtonIcon
import app.payment.FlagPairParcelable as FleetBankAccount
import app.pool.base.Refresher
import app.theme.LocalColorScheme
import app.ui.ActionButton
import app.ui.LabelledValueViewModel
import app.ui.Editor
import app.feedback.card.ProductCard
import app.feedback.card.SecondaryButton
import app.ui.components3.ButtonState
import app.compose.surface.ContentSurface
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun BankAccountContent(viewModel: BillingInfoSource, listener: Refresher) {
    Column(
        modifier = Modifier.padding(top = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner is built before the type check, so it appears for every source, including
        // types that match no branch; it receives listener.openBankAccountHelper as a bound
        // reference.
        ActionButton(viewModel = viewModel.helperBanner(listener::openBankAccountHelper))
        // Branches are tested in order, so a source implementing several of these types takes the
        // first match; any other type renders only the banner.
        when (viewModel) {
            is AdaptyConfigContent -> {
                val context = LocalContext.current
                // The card's action is listener.modifyBankAccount, the same call the edit button
                // below reaches through ModifyBankAccountAction.
                ProductCard(
                    Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    ButtonState(context.getString(R.string.billing_info_configure)),
                    listener::modifyBankAccount
                )
            }
            is FleetBankAccount -> {
                ContentSurface(Modifier.padding(vertical = 16.dp)) {
                    val context = LocalContext.current
                    // Text depends on whether fleet charges are enabled and the account may be edited
                    val string = if (!viewModel.enabled) {
                        context.getString(R.string.bank_account_home_charges_fleet_info_not_enabled)
                    } else if (!viewModel.editable) {
                        context.getString(R.string.bank_account_home_charges_fleet_info_no_edit)
                    } else {
                        context.getString(R.string.bank_account_home_charges_fleet_info)
                    }
                    val baseStyle = TextStyle(
                        fontSize = TextSizes.textSize11,
                        fontWeight = FontWeight.Light,
                        fontFamily = Typography.interFamily
                    )
                    // The shared light style is copied with the scheme's secondary content color,
                    // read from LocalColorScheme at composition.
                    Text(
                        text = string,
                        modifier = Modifier.padding(16.dp),
                        style = baseStyle.copy(color = LocalColorScheme.current.content.secondary)
                    )
                }
            }
            is BankAccount -> {
                ContentSurface(Modifier.padding(vertical = 16.dp)) {
                    Column {
                        val context = LocalContext.current
                        // Each run of four characters gets a space appended, so "ABCD1234EF" shows
                        // as "ABCD 1234 EF", while a length that is a multiple of four, such as
                        // "ABCD1234", ends with a trailing space.
                        val rows = listOf(
                            LabelledValueViewModel(
                                context.getString(R.string.generic_iban),
                                // Groups the IBAN in blocks of four characters
                                Regex("....").replace(viewModel.iban, "\$0 "),
                                true
                            ),
                            LabelledValueViewModel(context.getString(R.string.generic_bic), viewModel.bic, true)
                        )
                        // One Editor per row, in list order: IBAN first, then BIC.
                        for (row in rows) {
                            Editor(viewModel = row)
                        }
                        // The divider is indented 16 dp from the start and separates the value
                        // rows from the edit button.
                        Divider(color = LocalColorScheme.current.lines.divider, startIndent = 16.dp)
                        val editContext = LocalContext.current
                        SecondaryButton(
                            Modifier.fillMaxWidth(),
                            ButtonState(editContext.getString(R.string.generic_actions_edit), icon = EditButtonIcon),
                            ModifyBankAccountAction(listener)
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
