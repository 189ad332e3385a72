/*
 * Selects the username, giving an empty string when no user is present.
 */
package home

import app.model.AuthenticatedUserModel

object StringFieldSelector : (AuthenticatedUserModel?) -> String {
    override fun invoke(user: AuthenticatedUserModel?): String {
        return user?.username ?: ""
    }
}
