/*
 * Returns the offer code of the user's first subscription with a matching id. A null user or list,
 * or no match, gives null.
 */
package app.ui.subscription

import app.model.AuthenticatedUserModel

fun findDescription(user: AuthenticatedUserModel?, id: Long?): String? {
    return user?.subscriptions?.subscriptions?.firstOrNull { it.id == id }?.offerCode
}
