/*
 * A shared no-op handler; DialogHost uses it to swallow taps on the card.
 */
package app.dialogs

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
