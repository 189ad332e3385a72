package app.valroria

/**
 * The listener of the map filters' networks section ([NetworkFilterScreen]): the included networks'
 * switch, rows, delete buttons and add button, and the excluded networks' switch; the excluded list's
 * rows and add button report through [NetworkListActions].
 */
interface TypeUtils : NetworkListActions {
    fun onNetworkSwitchChecked(checked: Boolean)

    fun onExcludedNetworkSwitchChecked(checked: Boolean)

    /** An included network's delete button, with the id of its line. */
    fun onNetworkSearch(search: String)

    /** An included network's line was tapped: its selection toggles. */
    fun onNetworkSelected(position: Int)

    /** The included networks' add button. */
    fun onRefresh()
}
