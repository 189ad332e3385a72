/*
 * Wraps a Boolean callback in a class instance and forwards each checked value to it unchanged.
 */
package app.valroria

class SwitchCheckedListener(private val listener: (checked: Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.invoke(checked)
    }
}
