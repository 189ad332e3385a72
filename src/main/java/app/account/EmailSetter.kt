/*
 * Forwards each entered e-mail string to the listener's onEmailChange.
 */
package app.account

private class EmailSetter(
    private val receiver: AccountFormListener,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.onEmailChange(p0)
    }
}
