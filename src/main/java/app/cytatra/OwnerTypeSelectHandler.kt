/*
 * Callback that passes a selected OwnerType unchanged to the view model's onNetworkChanged.
 */
package app.cytatra

import app.model.OwnerType

class OwnerTypeSelectHandler(private val viewModel: CytaTraActions) : (OwnerType) -> Unit {
    override fun invoke(value: OwnerType) {
        viewModel.onNetworkChanged(value)
    }
}
