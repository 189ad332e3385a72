/*
 * Builds an explicit Intent that opens UserAccountActivity; the object is itself a function, so
 * callers invoke it with a Context.
 */
package account.launch

import android.content.Context
import android.content.Intent
import com.lorravo.feature.user.account.presentation.UserAccountActivity

object AccountActivityIntent : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(context, UserAccountActivity::class.java)
}
