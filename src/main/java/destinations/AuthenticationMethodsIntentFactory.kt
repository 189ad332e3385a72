/*
 * Builds an explicit Intent for AuthenticationMethodsBottomSheet. As a Function1, it can be passed
 * wherever a Context-to-Intent function is expected.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.bottomSheets.authenticationMethods.AuthenticationMethodsBottomSheet

object AuthenticationMethodsIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, AuthenticationMethodsBottomSheet::class.java)
}
