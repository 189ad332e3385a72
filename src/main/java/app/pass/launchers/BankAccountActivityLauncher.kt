/*
 * Maps a Context to an Intent that starts BankAccountActivity, kept as a reusable function value.
 */
package app.pass.launchers

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity

object BankAccountActivityLauncher {
    val instance: (Context) -> Intent = { cntx: Context ->
        Intent(cntx, BankAccountActivity::class.java)
    }
}
