/*
 * Adapts the view model's loadNextPage call into a no-argument function.
 */
package app.preview

import chargelist.ChargeListContract

class LoadNextChargesRef(
    private val viewModel: ChargeListContract,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.loadNextPage()
    }
}
