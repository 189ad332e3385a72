package bankaccount

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity

/**
 * Builds the intent that opens the bank account form (BIC and IBAN) from the user's profile.
 */
object BankAccountEditIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(context, BankAccountActivity::class.java)
}
