/*
 * Forwards each entered first name to the listener's onFirstNameChange.
 */
package app.account

private class FirstNameSetter(
    private val receiver: AccountFormListener,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.onFirstNameChange(p0)
    }
}
