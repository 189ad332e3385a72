/*
 * Turns a tap on a pass-state button into one AuthListener call chosen by the button's action.
 * PassStatusContent builds one instance per button as its click handler. Only the PAY_BILL action
 * passes data, the current payment.
 */
package checkout.pass

import androidx.compose.runtime.State
import app.auth.screen.AuthListener
import app.model.InvoiceModel
import pass.ui.PassStateButtonAction
import pass.ui.PassStateButtonViewModel

class ActionInvoker(
    private val item: PassStateButtonViewModel,
    private val listener: AuthListener,
    private val payment: State<InvoiceModel?>
) : () -> Unit {
    override fun invoke() {
        when (item.buttonAction) {
            PassStateButtonAction.ACTIVATE -> listener.onSubmitClicked()
            PassStateButtonAction.REORDER_PASS -> listener.onForgotPasswordClicked()
            PassStateButtonAction.CONTACT_SUPPORT -> listener.contactSupport()
            PassStateButtonAction.PAY_PASS -> listener.onBackClicked()
            else -> {
                // PAY_BILL opens the known payment
                if (item.buttonAction == PassStateButtonAction.PAY_BILL) {
                    // The value is read at tap time, not when the invoker is built. If no payment
                    // has loaded yet, the tap does nothing.
                    payment.value?.let { listener.onLinkClicked(it) }
                } else if (item.buttonAction == PassStateButtonAction.OPEN_PAYMENT) {
                    listener.onPrivacyClicked()
                } else if (item.buttonAction == PassStateButtonAction.EMPTY_CART) {
                    // Any other action value falls through every branch, so the tap has no effect.
                    listener.onRegisterClicked()
                }
            }
        }
    }
}
