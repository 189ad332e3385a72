/*
 * Renders a status banner for a pass. The given PassStatus picks a section that carries the
 * message, the colors and zero to two buttons, filled from the view model's flows. Each button tap
 * goes through an ActionInvoker to the AuthListener. A status whose message needs a flow value
 * yields no section while that value is null, and a status with no branch yields none, so nothing
 * is drawn in either case.
 */
package checkout.pass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.screen.AuthListener
import app.compose.surface.shapedSurface
import app.feedback.card.CustomButton
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components3.ButtonState
import app.ui.icons.DrawableIcon
import app.ui.pluralString
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import pass.ui.DangerPassStateSection
import pass.ui.InfoPassStateSection
import pass.ui.NeutralPassStateSection
import pass.ui.PassStateButtonAction
import pass.ui.PassStateButtonViewModel
import pass.ui.PassStatus
import pass.ui.WarningPassStateSection

@Composable
fun PassStatusContent(
    modifier: Modifier = Modifier,
    viewModel: PassViewModel,
    listener: AuthListener,
    state: pass.ui.PassStatus
) {
    // Each flow is collected with lifecycle awareness, so a new value recomposes this function and
    // rebuilds the section from scratch.
    val passName by viewModel.passName.collectAsStateWithLifecycle()
    val invoiceDelay by viewModel.invoiceDelay.collectAsStateWithLifecycle()
    val daysLeft by viewModel.daysLeft.collectAsStateWithLifecycle()
    // Not delegated with by, because the State object itself is handed to every ActionInvoker. The
    // invoker reads its value only on tap, so a payment that arrives after composition is still
    // used.
    val payment = viewModel.paymentMethod.collectAsStateWithLifecycle()

    val isCartEmpty by viewModel.isCartEmpty.collectAsStateWithLifecycle()

    // A null result means the banner is skipped entirely. In each branch with buttons, every
    // button is paired with the action that ActionInvoker will dispatch on tap.
    val section = when (state) {

        // A tap on the ACTIVATE button reaches the listener's onSubmitClicked.
        PassStatus.NEVER_ACTIVATED -> NeutralPassStateSection(
            stringResource(R.string.chargemap_pass_must_be_activated),
            listOf(
                PassStateButtonViewModel(
                    buttonViewModel = ButtonState(
                        text = stringResource(R.string.generic_activate),
                        trailingIconComposable = Connector
                    ),
                    buttonAction = PassStateButtonAction.ACTIVATE
                )
            )
        )

        // This branch and LATE_INVOICE both use PAY_BILL, whose tap does nothing until the
        // paymentMethod flow holds a value.
        PassStatus.UNPAID_BILL -> DangerPassStateSection(
            stringResource(R.string.deactivated_pass_invoice),
            listOf(
                PassStateButtonViewModel(
                    buttonViewModel = ButtonState(
                        text = stringResource(R.string.generic_pay_invoice),
                        trailingIconComposable = UnpaidBillIcon,
                        text2Composable = UnpaidBillLabel,
                        text3Composable = UnpaidBillExtra
                    ),
                    buttonAction = PassStateButtonAction.PAY_BILL
                )
            )
        )

        // OPEN_PAYMENT taps reach onPrivacyClicked; PAYMENT_MEAN_WILL_EXPIRE reuses the same
        // action.
        PassStatus.PAYMENT_MEAN_EXPIRED -> DangerPassStateSection(
            stringResource(R.string.deactivated_pass_payment_mean),
            listOf(
                PassStateButtonViewModel(
                    buttonViewModel = ButtonState(
                        text = stringResource(R.string.update_payment_method),
                        trailingIconComposable = PaymentIcon,
                        text2Composable = PaymentLabel,
                        text3Composable = PaymentExtra
                    ),
                    buttonAction = PassStateButtonAction.OPEN_PAYMENT
                )
            )
        )

        PassStatus.MISSING_PASS -> NeutralPassStateSection(
            stringResource(R.string.badge_lost_or_stolen),
            listOf(
                PassStateButtonViewModel(
                    buttonViewModel = ButtonState(
                        text = stringResource(R.string.order_new_pass),
                        trailingIconComposable = MissingIcon
                    ),
                    buttonAction = PassStateButtonAction.REORDER_PASS
                )
            )
        )

        // Passing null buttons gives a text-only banner, and the button loop below is skipped.
        PassStatus.WEEKLY_RULES -> WarningPassStateSection(
            stringResource(R.string.deactivated_pass_weekly_rules),
            null
        )

        PassStatus.HOLIDAYS_RULES -> WarningPassStateSection(
            stringResource(R.string.deactivated_pass_holidays_rules),
            null
        )

        // CONTACT_SUPPORT taps reach the listener's contactSupport.
        PassStatus.DEACTIVATION -> DangerPassStateSection(
            stringResource(R.string.badge_deactivated_contact_support),
            listOf(
                PassStateButtonViewModel(
                    buttonViewModel = ButtonState(
                        text = stringResource(R.string.generic_actions_contact_assistance),
                        trailingIconComposable = SupportLabel,
                        text2Composable = PassThemeColor,
                        text3Composable = HelpCenterViewModel
                    ),
                    buttonAction = PassStateButtonAction.CONTACT_SUPPORT
                )
            )
        )

        // While invoiceDelay is null, this branch yields null and the banner is hidden. With a
        // delay of 3, pluralString gets 3 as the count that picks the plural form and "3" as the
        // text to insert.
        PassStatus.LATE_INVOICE -> invoiceDelay?.let {
            DangerPassStateSection(
                pluralString(R.plurals.warning_invoice_late, it, it.toString()),
                listOf(
                    PassStateButtonViewModel(
                        buttonViewModel = ButtonState(
                            text = stringResource(R.string.generic_pay_invoice),
                            trailingIconComposable = LateInvoiceIcon,
                            text2Composable = LateInvoiceLabel,
                            text3Composable = LateInvoiceExtra
                        ),
                        buttonAction = PassStateButtonAction.PAY_BILL
                    )
                )
            )
        }

        // Follows the same pattern with daysLeft: a null count hides the banner, and a count such
        // as 1 selects the matching plural form and is shown as "1".
        PassStatus.PAYMENT_MEAN_WILL_EXPIRE -> daysLeft?.let {
            WarningPassStateSection(
                pluralString(R.plurals.payment_mean_will_expire, it, it.toString()),
                listOf(
                    PassStateButtonViewModel(
                        buttonViewModel = ButtonState(
                            text = stringResource(R.string.update_payment_method),
                            trailingIconComposable = ExpiringPaymentIcon,
                            text2Composable = ExpiringPaymentLabel,
                            text3Composable = ExpiringPaymentExtra
                        ),
                        buttonAction = PassStateButtonAction.OPEN_PAYMENT
                    )
                )
            )
        }

        // Every ORDER_* status uses the pass name itself as the message, so each of them renders
        // only after passName is non-null.
        PassStatus.ORDER_CONFIRMED -> passName?.let {
            InfoPassStateSection(
                it,
                null
            )
        }

        // The retry button uses PAY_PASS, which ActionInvoker sends to the listener's
        // onBackClicked.
        PassStatus.ORDER_FAILED -> passName?.let {
            NeutralPassStateSection(
                it,
                listOf(
                    PassStateButtonViewModel(
                        buttonViewModel = ButtonState(
                            text = stringResource(R.string.retry_payment),
                            trailingIconComposable = RetryPaymentIcon,
                            text2Composable = RetryPaymentLabel
                        ),
                        buttonAction = PassStateButtonAction.PAY_PASS
                    )
                )
            )
        }

        PassStatus.ORDER_PROCESSING -> passName?.let {
            WarningPassStateSection(
                it,
                null
            )
        }

        // isCartEmpty drives both buttons. When it is true, the process-payment button is disabled
        // and the empty-cart button shows loading. When it is false, processing is enabled and
        // empty cart is not loading.
        PassStatus.ORDER_ABANDONED -> passName?.let { passName ->
            InfoPassStateSection(
                passName,
                listOf(
                    PassStateButtonViewModel(
                        buttonViewModel = ButtonState(
                            text = stringResource(R.string.process_payment),
                            icon = DrawableIcon(R.drawable.design_ic_chevron_forward_out, ProcessIconTint),
                            trailingIconComposable = ProcessPaymentIcon,
                            text2Composable = ProcessPaymentLabel,
                            isEnabled = !isCartEmpty
                        ),
                        buttonAction = PassStateButtonAction.PAY_PASS
                    ),
                    PassStateButtonViewModel(
                        buttonViewModel = ButtonState(
                            text = stringResource(R.string.empty_cart),
                            isLoading = isCartEmpty,
                            trailingIconComposable = EmptyCartIcon,
                            text2Composable = EmptyCartLabel
                        ),
                        buttonAction = PassStateButtonAction.EMPTY_CART
                    )
                )
            )
        }

        else -> null
    }

    if (section != null) {
        // The background and text colors come from whichever section type the when picked, so
        // changing a status's type changes its colors.
        shapedSurface(modifier, color = section.backgroundColor()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    section.text,
                    Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Typography.interFamily
                    ).copy(color = section.textColor())
                )
                // The !! inside the loop relies on this null check on the same section.
                if (section.buttons != null) {
                    for (item in section.buttons!!) {
                        // Bottom padding depends on the button count. A single button gets 16 dp
                        // below it, while each of two buttons gets 0 dp. Every button gets a fresh
                        // ActionInvoker built from its own item plus the shared listener and
                        // payment State.
                        CustomButton(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = if (section.buttons?.size == 1) 16.dp else 0.dp),
                            viewModel = item.buttonViewModel,
                            onClick = ActionInvoker(item, listener, payment)
                        )
                    }
                }
            }
        }
    }
}
