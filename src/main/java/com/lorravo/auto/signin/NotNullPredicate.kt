/*
 * Predicate that is true exactly when the given user model is non-null.
 */
package com.lorravo.auto.signin

import app.model.AuthenticatedUserModel

internal object NotNullPredicate : (AuthenticatedUserModel?) -> Boolean {
    override fun invoke(user: AuthenticatedUserModel?): Boolean = user != null
}
