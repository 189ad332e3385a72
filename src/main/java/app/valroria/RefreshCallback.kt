/*
 * A callback with no arguments that calls TypeUtils.onRefresh each time it is invoked.
 */
package app.valroria

class RefreshCallback(private val viewModel: TypeUtils) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}
