/*
 * Action that casts the activity to BankAccountActivity, sets its result to RESULT_OK and finishes
 * it.
 */
package refund.bankaccount

import android.app.Activity
import app.dialogs.BaseActivity
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity

class FinishWithResult : (BaseActivity) -> Unit {

    override operator fun invoke(dialog: BaseActivity) {
        val activity = dialog as BankAccountActivity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
