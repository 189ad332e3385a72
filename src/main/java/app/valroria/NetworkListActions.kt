package app.valroria

/** The actions of the excluded networks' list ([NetworkListContent]). */
interface NetworkListActions {
    /** The line at [index] was tapped; [selected] is the state it asks for. */
    fun networkSelected(index: Int, selected: Boolean)

    /** A line's secondary button. */
    fun requestNetworkList()

    /** The list's add button. */
    fun refresh()
}
