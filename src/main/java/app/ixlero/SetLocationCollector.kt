/*
 * Applies a fixed position and an optional resolved address to the view model. It then starts the
 * debounced geocoding of the resulting address fields.
 */
package app.ixlero

import app.model.LocationModel
import app.model2.PoolAddressModel

public class SetLocationCollector(
    private val viewModel: EditLocationViewModel,
    private val position: LocationModel,
) {
    public suspend operator fun invoke(address: PoolAddressModel?) {
        viewModel.applyPosition(position, address)
        viewModel.reloadPosition()
    }
}
