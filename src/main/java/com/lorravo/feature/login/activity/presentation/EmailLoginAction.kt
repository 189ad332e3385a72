/*
 * A no-argument callback that asks the activity's login view model to log in with the captured
 * email.
 */
package com.lorravo.feature.login.activity.presentation

class EmailLoginAction(private val activity: LoginActivity, private val email: String) : Function0<Unit> {
    override operator fun invoke() {
        activity.loginScreenViewModel.loginWithEmail(
            email = email,
            view = activity
        )
    }
}
