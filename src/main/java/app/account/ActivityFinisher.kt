/*
 * Finishes the given host, which must be a UserAccountActivity or the cast throws
 * ClassCastException.
 */
package app.account

import app.dialogs.FragmentHost
import com.lorravo.feature.user.account.presentation.UserAccountActivity

class ActivityFinisher : (FragmentHost) -> Unit {
    override fun invoke(it: FragmentHost) {
        (it as UserAccountActivity).finish()
    }
}
