package user

import android.content.Context
import android.content.Intent
import com.lorravo.feature.user.account.presentation.UserAccountActivity

/**
 * Builds the intent of the account edition route ("/user/account/edit"): the profile form of
 * UserAccountActivity.
 */
object AccountEditIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(context, UserAccountActivity::class.java)
}
