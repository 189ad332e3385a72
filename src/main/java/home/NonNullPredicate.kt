/*
 * Reports whether a user is present, serving as the logged-in flag.
 */
package home

import app.model.AuthenticatedUserModel

object NonNullPredicate : (AuthenticatedUserModel?) -> Boolean {
    override fun invoke(user: AuthenticatedUserModel?): Boolean {
        return user != null
    }
}
