/*
 * Builds the Intent that starts ChargeListActivity; callers invoke the object as a function.
 */
package chargelist

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.charges.list.ChargeListActivity

/** Opens the list of charges. */
object ChargesIntentFactory : (Context) -> Intent {
    /**
     * The given context only anchors the explicit target.
     */
    override fun invoke(context: Context) = Intent(context, ChargeListActivity::class.java)
}
