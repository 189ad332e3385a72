/*
 * Stores a received pass in the session by copying its pass onto the current user, then publishing
 * the whole model to userPass.
 */
package emptypass

import app.model.UserPassModel
import app.session.UserSession
import kotlinx.coroutines.flow.update

object UserPassUpdater : (UserPassModel) -> Unit {
    override fun invoke(userPassModel: UserPassModel) {
        // A null user stays null, and no user is created.
        UserSession.userLazy.update { user ->
            user?.copy(pass = userPassModel.pass)
        }
        UserSession.userPass.value = userPassModel
    }
}
