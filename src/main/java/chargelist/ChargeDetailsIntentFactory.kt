/*
 * Builds the Intent that starts ChargeDetailActivity from any context; the object itself is the
 * function callers invoke.
 */
package chargelist

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.charges.detail.controller.ChargeDetailActivity

/** Opens the details of a charge. */
object ChargeDetailsIntentFactory : (Context) -> Intent {
    /**
     * The intent names only its target class and carries no extras.
     */
    override fun invoke(context: Context) = Intent(context, ChargeDetailActivity::class.java)
}
