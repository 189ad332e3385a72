/*
 * Forwards each entered city string to the listener's onTownChange.
 */
package app.account

private class CitySetter(
    private val receiver: AccountFormListener,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.onTownChange(p0)
    }
}
