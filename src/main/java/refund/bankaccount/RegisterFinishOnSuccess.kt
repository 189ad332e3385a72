/*
 * On success, posts an action to BankAccountActivity that sets an OK result and finishes it.
 */
package refund.bankaccount

import app.dialogs.ActivityAction
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity

object RegisterFinishOnSuccess : (Unit) -> Unit {

    override operator fun invoke(it: Unit) {
        BankAccountActivity::class.postTypedEvent(ActivityAction(FinishWithResult()))
    }
}
