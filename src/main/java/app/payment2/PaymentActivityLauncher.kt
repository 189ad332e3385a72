/*
 * Builds the Intent for the user payment activity; the companion implements the interface, so the
 * type name itself can be invoked.
 */
package app.payment2

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.payment.presentation.UserPaymentActivity

fun interface PaymentActivityLauncher : (Context) -> Intent {
    companion object : PaymentActivityLauncher {
        override fun invoke(context: Context): Intent =
            IntentFactory.createIntent(context, UserPaymentActivity::class.java)

    }
}
