/*
 * Deferred action that logs in through the activity's intro view model with the token it was
 * given.
 */
package com.lorravo.feature.intro.activity.presentation

class TokenLoginAction(
    private val activity: IntroActivity,
    private val token: String,
) : () -> Unit {
    override fun invoke() {
        val view = activity.introViewModel
        view.loginWithToken(token)
    }
}
