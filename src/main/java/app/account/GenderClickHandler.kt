/*
 * Adapts a no-argument click callback to the listener's onGenderClick.
 */
package app.account

private class GenderClickHandler(private val receiver: AccountFormListener) : () -> Unit {

    override fun invoke() {
        receiver.onGenderClick()
    }
}
