/*
 * Builds the explicit Intent that opens AuthorizationActivity; the object is itself a function
 * from Context to Intent.
 */
package app.auth.nav

import android.content.Context
import android.content.Intent
import com.lorravo.feature.authorization.presentation.AuthorizationActivity

object AuthorizationIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(context, AuthorizationActivity::class.java)
}
