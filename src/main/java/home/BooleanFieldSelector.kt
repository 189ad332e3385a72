/*
 * Reads the user's newsletter flag, giving false when no user is present.
 */
package home

import app.model.AuthenticatedUserModel

object BooleanFieldSelector : (AuthenticatedUserModel?) -> Boolean {
    override fun invoke(it: AuthenticatedUserModel?): Boolean {
        return it?.newsletter ?: false
    }
}
