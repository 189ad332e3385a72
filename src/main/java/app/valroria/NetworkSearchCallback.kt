/*
 * Forwards each change to the search text unchanged to TypeUtils.onNetworkSearch.
 */
package app.valroria

class NetworkSearchCallback(private val viewModel: TypeUtils) : (String) -> Unit {
    override fun invoke(search: String) {
        viewModel.onNetworkSearch(search)
    }
}
