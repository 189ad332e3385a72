package app.dialogs

import app.model.UserPassModel
import app.session.UserSession
import kotlinx.coroutines.flow.update

class UserUpdateHandler : (UserPassModel) -> Unit {
    override fun invoke(newUserPass: UserPassModel) {
        // 1. Re-emit the AuthenticatedUserModel in UserSession.userLazy with its current pass
        UserSession.userLazy.update { currentUser ->
            currentUser?.copy(

                pass = currentUser.pass
            )
        }

        // 2. Publish the new UserPassModel in its own flow
        UserSession.userPassState.value = newUserPass
    }

    companion object {
        /**
         * Shared stateless instance, so one object is reused across collections.
         */
        val instance = UserUpdateHandler()
    }
}
