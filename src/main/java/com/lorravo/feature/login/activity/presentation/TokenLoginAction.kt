/*
 * A callback that reads the e-mail claim of an id token and asks the activity's presenter to check
 * that e-mail, passing a ShowTokenAction as the next step.
 */
package com.lorravo.feature.login.activity.presentation

import com.auth0.android.jwt.JWT
import login.ShowTokenAction

final class TokenLoginAction(private val activity: LoginActivity, private val idToken: String) : Function0<Unit> {
    override operator fun invoke() {
        val presenter = activity.presenter
        val token = idToken
        // The token must carry an e-mail claim to continue the login.
        val email = JWT(token).claims["email"]?.asString()
        if (email != null) {
            presenter.checkEmailExists(email, ShowTokenAction(presenter, token, activity))
        } else {
            presenter.showGenericError()
        }
    }
}
