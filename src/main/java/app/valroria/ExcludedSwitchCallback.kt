/*
 * Adapts a Boolean toggle callback so each checked state goes unchanged to
 * TypeUtils.onExcludedNetworkSwitchChecked.
 */
package app.valroria

class ExcludedSwitchCallback(private val listener: TypeUtils) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.onExcludedNetworkSwitchChecked(checked)
    }
}
