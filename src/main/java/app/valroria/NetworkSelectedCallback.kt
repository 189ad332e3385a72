/*
 * Binds a list position to a toggle; the checked value is dropped, and only the position reaches
 * onNetworkSelected.
 */
package app.valroria

class NetworkSelectedCallback(private val listener: TypeUtils, private val position: Int) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.onNetworkSelected(position)
    }

}
