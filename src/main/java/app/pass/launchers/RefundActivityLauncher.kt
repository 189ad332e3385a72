/*
 * Provides a function value that builds an Intent targeting RefundActivity from any Context.
 */
package app.pass.launchers

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.refund.home.RefundActivity

object RefundActivityLauncher {
    val instance: (Context) -> Intent = { cntx: Context ->
        Intent(cntx, RefundActivity::class.java)
    }
}
