/*
 * Forwards each entered last name to the listener's onLastNameChange.
 */
package app.account

private class LastNameSetter(
    private val receiver: AccountFormListener,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.onLastNameChange(p0)
    }
}
