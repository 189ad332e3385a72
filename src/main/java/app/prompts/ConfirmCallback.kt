/*
 * Wraps a no-argument callback as a user-taking function that ignores its argument.
 */
package app.prompts

import app.model.AuthenticatedUserModel

class ConfirmCallback(private val callback: () -> Unit) : Function1<AuthenticatedUserModel, Unit> {
    override fun invoke(user: AuthenticatedUserModel) {
        callback()
    }
}
