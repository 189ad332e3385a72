/*
 * Posts an ActivityAction wrapping a new ActivityFinisher as a typed event for
 * UserAccountActivity, so its handler can finish that screen.
 */
package app.account

import app.dialogs.ActivityAction
import app.util.helpers.postTypedEvent
import com.lorravo.feature.user.account.presentation.UserAccountActivity

internal object ActivityRegistration : () -> Unit {

    override fun invoke() {
        postTypedEvent(UserAccountActivity::class, ActivityAction(ActivityFinisher()))
    }
}
