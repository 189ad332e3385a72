/*
 * Forwards each entered username to the listener's onUsernameChange.
 */
package app.account

private class UsernameSetter(
    private val receiver: AccountFormListener,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.onUsernameChange(p0)
    }
}
