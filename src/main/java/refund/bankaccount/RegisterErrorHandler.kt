/*
 * On any failure, posts an action to BankAccountActivity that shows the error snackbar; the
 * throwable is not used.
 */
package refund.bankaccount

import app.dialogs.ActivityAction
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity

object RegisterErrorHandler : (Throwable) -> Unit {

    override operator fun invoke(it: Throwable) {
        BankAccountActivity::class.postTypedEvent(ActivityAction(ShowErrorSnackbar()))
    }
}
