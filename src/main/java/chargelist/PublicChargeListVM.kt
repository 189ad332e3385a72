/*
 * Loads public charges one page at a time from its repository into the list state shared with
 * ChargeListVM.
 */
package chargelist

import app.charge.ChargeGroupModel
import app.charge.user.PublicChargesSources
import feature.charges.detail.LoadState

class PublicChargeListVM(val repository: PublicChargesSources) : ChargeListVM() {

    override fun fetchCharges(
        initialAction: () -> Unit,
        errorAction: (e: Throwable) -> Unit,
        successAction: (charges: List<ChargeGroupModel>) -> Unit,
    ) {
        // Skips the request while the state is LOADING or after the last page; offset and pageSize
        // pick the slice to request.
        if (uiState.selectedItem.value != LoadState.LOADING && hasNextPage) {
            loadCharges(
                repository.getCharges(offset, pageSize),
                initialAction,
                errorAction,
                successAction
            )
        }
    }
}
