/*
 * Opens the forgot-password dialog by building an explicit Intent for ForgotPasswordDialog from
 * the given context.
 */
package app.forgotpassword

import android.content.Context
import android.content.Intent
import com.lorravo.feature.login.password.presentation.ForgotPasswordDialog

/** Opens the forgot-password dialog. */
object ForgotPasswordIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ForgotPasswordDialog::class.java)
}
