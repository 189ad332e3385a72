/*
 * Callback that wraps the authenticated user in a ValueHolder and posts it to LoginActivity, the
 * same event LoginSuccessHandler posts.
 */
package login

import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.ValueHolder
import app.model.AuthenticatedUserModel
import app.util.helpers.postTypedEvent

object NavigateWithUserAction : (AuthenticatedUserModel) -> Unit {
    override fun invoke(user: AuthenticatedUserModel) {
        postTypedEvent(LoginActivity::class, ValueHolder(user))
    }
}
